/*
 * One callback that receives the constraint's new value as an untyped Object.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: WorkManager's ConstraintListener, told a tracked constraint's new state.
 */
public interface TrackerListener {
    void onConstraintChanged(Object newValue);
}
