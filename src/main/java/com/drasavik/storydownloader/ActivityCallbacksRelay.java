/*
 * Forwards two post-callbacks to the shared owner's initializationRunnable: post-started goes to
 * onStart and post-resumed goes to onResume. Every other lifecycle event keeps the inherited empty
 * body.
 */
package com.drasavik.storydownloader;

import android.app.Activity;

/**
 * Library internal: the per-activity callbacks lifecycle-process registers from API 29, which count
 * an activity's start and resume after they happen.
 */
public class ActivityCallbacksRelay extends ActivityLifecycleCallbacksAdapter {
    private final ProcessLifecycleCallbacks callbacks;

    public ActivityCallbacksRelay(ProcessLifecycleCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public void onActivityPostStarted(Activity activity) {
        callbacks.owner.initializationRunnable.onStart();
    }

    @Override
    public void onActivityPostResumed(Activity activity) {
        callbacks.owner.initializationRunnable.onResume();
    }
}
