package com.drasavik.storydownloader;

import android.os.Handler;

public final class ProcessLifecycleTracker implements LifecycleHost {
    public static final ProcessLifecycleTracker INSTANCE = new ProcessLifecycleTracker();
    public Handler handler;
    public int startedCount = 0;
    public int resumedCount = 0;
    public boolean pauseSent = true;
    public boolean stopSent = true;
    public final DeferredAction delayedPauseRunnable = new DeferredAction(this, 8);
    public final LifecycleDispatcher registry = new LifecycleDispatcher(this);
    public final InitCallback initializationRunnable = new InitCallback(this, 9);

    /**
     * Only the first resume (count going from 0 to 1) acts. If a pause was already sent, ON_RESUME
     * is dispatched. Otherwise the pending delayed pause is cancelled, so no pause is ever
     * reported.
     */
    public void activityResumed() {
        int i = this.resumedCount + 1;
        this.resumedCount = i;
        if (i == 1) {
            if (this.pauseSent) {
                this.registry.handleEvent(LifecycleEvent.ON_RESUME);
                this.pauseSent = false;
                return;
            }
            // handler must already be set here, or this throws NullPointerException.
            this.handler.removeCallbacks(this.delayedPauseRunnable);
        }
    }

    @Override
    public LifecycleBase getLifecycle() {
        return this.registry;
    }
}
