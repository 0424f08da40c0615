/*
 * Declares a single callback that receives the cause of a cancellation.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: kotlinx.coroutines' CancelHandler, told of a cancellation's cause.
 */
public interface CancellationHandler {
    void onError(Throwable cause);
}
