/*
 * Schedules a retry when the splash screen's no-internet dialog goes away. The retry is a
 * DispatchRunnable of kind 18, built around this listener and posted on the main thread.
 */
package com.drasavik.storydownloader;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import com.drasavik.storydownloader.activityy.SplashActivity;

/**
 * The no-internet dialog closed by the user (not hidden by onPause): a second later the splash
 * tries again (DispatchRunnable kind 18): it loads if the network is back, else shows the dialog.
 */
public final class DismissListener implements DialogInterface.OnDismissListener {
    public final SplashActivity activity;

    public DismissListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // A true dialogHidden means the activity itself hid the dialog, so no retry is queued;
        // without this check, each hide would start another retry.
        if (!activity.dialogHidden) {
            // The retry waits 1000 ms. It is posted to the main Looper, so the runnable may touch
            // the UI directly.
            new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(this, 18), 1000);
        }
    }
}
