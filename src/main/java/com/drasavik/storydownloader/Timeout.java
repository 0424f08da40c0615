/*
 * A mutable timeout whose clear methods reset a value and return this, so the calls can be
 * chained.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: okio's Timeout: a deadline and a timeout that can be cleared (NONE has
 * neither).
 */
public class Timeout {
    public static final Timeout NONE = new Timeout();
    /**
     * A deadline of -1 means no deadline is set, and clearDeadline restores that value.
     */
    public long deadlineNanoTime = -1L;
    /**
     * A timeout of 0 means no timeout, which is the starting value and the value clearTimeout
     * restores.
     */
    public long timeoutNanos;

    public Timeout clearDeadline() {
        deadlineNanoTime = -1L;
        return this;
    }

    public Timeout clearTimeout() {
        timeoutNanos = 0L;
        return this;
    }
}
