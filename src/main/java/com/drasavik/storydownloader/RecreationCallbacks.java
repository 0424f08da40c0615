/*
 * Follows one activity through lifecycle callbacks to learn whether it was started and whether it
 * was destroyed.
 */
package com.drasavik.storydownloader;

import android.app.Activity;

/**
 * Library internal: androidx.core ActivityRecreator's lifecycle callbacks, registered around a
 * recreate (ClassWorkRunner kind 3). They note whether the activity being recreated was started
 * and destroyed, and the token PairRunnable kind 2 hands them.
 */
final class RecreationCallbacks extends ActivityLifecycleCallbacksAdapter {
    Object currentlyRecreatingToken;
    Activity activity;
    boolean started;
    boolean destroyed;

    RecreationCallbacks(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityStarted(Activity a) {
        // Activities are compared by identity, so another instance of the same activity class is
        // ignored.
        if (activity == a) {
            started = true;
        }
    }

    @Override
    public void onActivityDestroyed(Activity a) {
        if (activity == a) {
            // Dropping the reference lets the activity be collected and stops later callbacks from
            // matching it.
            activity = null;
            destroyed = true;
        }
    }
}
