/*
 * Keeps the shared tracker's counts of resumed and started activities up to date and turns the
 * last pause or stop into tracker actions. Each activity gets a relay registered before creation.
 */
package com.drasavik.storydownloader;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;

public final class ProcessLifecycleCallbacks extends ActivityLifecycleCallbacksAdapter {
    final ProcessLifecycleTracker owner;

    public ProcessLifecycleCallbacks(ProcessLifecycleTracker processLifecycleTracker) {
        this.owner = processLifecycleTracker;
    }

    public void onActivityPreCreated(Activity activity, Bundle bundle) {
        // onActivityPreCreated only runs on API 29 and later, so each activity gets its own relay
        // from there on.
        activity.registerActivityLifecycleCallbacks(new ActivityCallbacksRelay(this));
    }

    public void onActivityPaused(Activity activity) {
        this.owner.resumedCount = this.owner.resumedCount - 1;
        // When the last resumed activity pauses, the pause handling is posted with a 700 ms delay
        // instead of running at once.
        if (this.owner.resumedCount == 0) {
            this.owner.handler.postDelayed(this.owner.delayedPauseRunnable, 700);
        }
    }

    public void onActivityStopped(Activity activity) {
        this.owner.startedCount = this.owner.startedCount - 1;
        // ON_STOP is sent only once no activity is started and the pause was already sent;
        // stopSent records that it went out.
        if (this.owner.startedCount == 0 && this.owner.pauseSent) {
            this.owner.registry.handleLifecycleEvent(androidx.lifecycle.Lifecycle.Event.ON_STOP);
            this.owner.stopSent = true;
        }
    }

    public void onActivityCreated(Activity activity, Bundle bundle) {
        // Below API 29 the report fragment is looked up by tag and given the initialization
        // runnable; the cast assumes that fragment is present.
        if (Build.VERSION.SDK_INT < 29) {
            ((LifecycleReportFragment) activity.getFragmentManager().findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag")).processListener = this.owner.initializationRunnable;
        }
    }
}
