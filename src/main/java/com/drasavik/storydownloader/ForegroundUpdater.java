package com.drasavik.storydownloader;

/**
 * Library internal: WorkManager's ForegroundUpdater, which moves a worker into the foreground.
 */
public interface ForegroundUpdater {
}
