/*
 * Keeps another Timeout in a public field so it can be replaced later.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: okio's ForwardingTimeout: a timeout whose delegate can be swapped.
 */
public class TimeoutWrapper extends Timeout {
    public Timeout delegate;

    public TimeoutWrapper(Timeout delegate) {
        this.delegate = delegate;
    }
}
