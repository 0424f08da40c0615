package com.drasavik.storydownloader;

/**
 * Library internal: WorkManager's TaskExecutor as WorkForegroundRunnable keeps it.
 */
public interface WorkTaskExecutor {
}
