package com.drasavik.storydownloader;

/**
 * Library internal: WorkManager's ProgressUpdater; its update call was stripped from the project's
 * copy, so it declares nothing here.
 */
public interface ProgressUpdater {
}
