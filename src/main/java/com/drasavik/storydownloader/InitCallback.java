/*
 * Forwards an activity's start and resume to the process lifecycle tracker, which counts them.
 */
package com.drasavik.storydownloader;

import androidx.lifecycle.Lifecycle;

/**
 * Library internal: lifecycle-process's activity-initialization listener of ProcessLifecycleOwner
 * (ProcessLifecycleTracker): an activity's start and resume count towards the process lifecycle.
 */
public class InitCallback {
    private final ProcessLifecycleTracker owner;
    private final int kind;

    public InitCallback(ProcessLifecycleTracker owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    public void onStart() {
        owner.startedCount++;
        // Only the first started activity after a stop was sent raises ON_START. The flag is then
        // cleared, so later starts do not repeat the event.
        if (owner.startedCount == 1 && owner.stopSent) {
            owner.registry.handleEvent(Lifecycle.Event.ON_START);
            owner.stopSent = false;
        }
    }

    public void onResume() {
        owner.activityResumed();
    }
}
