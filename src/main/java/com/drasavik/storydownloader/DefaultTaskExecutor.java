/*
 * Exposes two posting methods of the arch executor under other names.
 */
package com.drasavik.storydownloader;

/**
 * arch core-runtime's DefaultTaskExecutor with its posting methods under the names TaskExecutor
 * calls.
 */
public class DefaultTaskExecutor extends androidx.arch.core.executor.DefaultTaskExecutor {
    public void dispatchToMain(Runnable runnable) {
        // Always posts to the main looper, even from the main thread, so the runnable never runs
        // inline.
        postToMainThread(runnable);
    }

    public void executeOnDisk(Runnable runnable) {
        // Hands the runnable to the executor for disk IO.
        executeOnDiskIO(runnable);
    }
}
