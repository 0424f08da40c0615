/*
 * Declares delayed execution of a runnable and cancellation of a pending one.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: WorkManager's RunnableScheduler: runs a runnable after a delay, or cancels it.
 */
public interface DelayedRunner {
    void scheduleWithDelay(long delayInMillis, Runnable runnable);

    void cancel(Runnable runnable);
}
