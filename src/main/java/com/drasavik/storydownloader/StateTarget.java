/*
 * Anything whose drag state can be set from an int.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: customview ViewDragHelper's drag-state setter (DispatchRunnable kind 4 sets it
 * idle).
 */
public interface StateTarget {
    void setState(int state);
}
