package com.drasavik.storydownloader;

/**
 * Library internal: WorkManager's GreedyScheduler, which DelayedWorkTracker schedules work on.
 */
public interface WorkScheduler {
}
