/*
 * Handles a tap on the cancel button of the splash screen's no-internet dialog by dismissing the
 * dialog and finishing the activity.
 */
package com.drasavik.storydownloader;

import android.view.View;

import com.drasavik.storydownloader.activityy.SplashActivity;

/**
 * The no-internet dialog's cancel button: closes the dialog and leaves the app.
 */
public final class CancelButtonListener implements View.OnClickListener {
    public final SplashActivity activity;

    public CancelButtonListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Dismisses before finishing so the dialog does not outlive the activity's window.
        activity.noInternetDialog.dismiss();
        activity.finish();
    }
}
