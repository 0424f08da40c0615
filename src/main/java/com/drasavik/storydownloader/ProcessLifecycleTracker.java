/*
 * Process-wide LifecycleOwner singleton that counts resumed activities and reports ON_RESUME
 * through its registry when the count goes from zero to one. If a pause has already been sent, the
 * resume event is dispatched and the flag is cleared. Otherwise a pending delayed pause callback
 * is removed from the handler, so a quick pause followed by a resume sends no events.
 */
package com.drasavik.storydownloader;

import android.os.Handler;

import androidx.lifecycle.Lifecycle;

public final class ProcessLifecycleTracker implements androidx.lifecycle.LifecycleOwner {
    public static final ProcessLifecycleTracker INSTANCE = new ProcessLifecycleTracker();
    public Handler handler;
    public int startedCount = 0;
    public int resumedCount = 0;
    /**
     * Starts true, so the first resume after launch dispatches ON_RESUME.
     */
    public boolean pauseSent = true;
    public boolean stopSent = true;
    public final DispatchRunnable delayedPauseRunnable = new DispatchRunnable(this, 8);
    public final LifecycleRegistrar registry = new LifecycleRegistrar(this);
    public final InitCallback initializationRunnable = new InitCallback(this, 9);

    /**
     * handler must be set before this runs, because the not-yet-paused path calls removeCallbacks
     * on it.
     */
    public void activityResumed() {
        int resumed = this.resumedCount + 1;
        this.resumedCount = resumed;
        if (resumed == 1) {
            if (this.pauseSent) {
                this.registry.handleEvent(Lifecycle.Event.ON_RESUME);
                this.pauseSent = false;
                return;
            }
            this.handler.removeCallbacks(this.delayedPauseRunnable);
        }
    }

    @Override
    public Lifecycle getLifecycle() {
        return this.registry;
    }
}
