/*
 * The id pairs the spec's string id with its generation, and needsReschedule travels with it to
 * the listener.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: WorkManager's ExecutionListener, told when a work run has completed.
 */
public interface WorkCompletionListener {
    void onWorkCompleted(WorkSpecId id, boolean needsReschedule);
}
