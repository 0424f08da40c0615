package com.drasavik.storydownloader;

/**
 * Library internal: concurrent-futures' AbstractResolvableFuture flag for capturing causes.
 */
public final class FutureBase {
    public static final boolean captureCauses = Boolean.getBoolean("guava.concurrent.generate_cancellation_cause");
}
