/*
 * A throwable with a fixed message about failing to finish a future; the message is the same for
 * every kind.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: concurrent-futures' Failure.FALLBACK_INSTANCE throwable.
 */
public class FallbackThrowable extends Throwable {
    public FallbackThrowable(int kind) {
        super("Failure occurred while trying to finish a future.");
    }
}
