/*
 * Sends the user from the no-internet dialog to a system settings screen and tags the return with
 * request code 100.
 */
package com.drasavik.storydownloader;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.drasavik.storydownloader.activityy.SplashActivity;

/**
 * The no-internet dialog's mobile data button: opens the mobile network settings; on return,
 * SplashActivity (request 100) asks for a network again.
 */
public final class MobileDataClickListener implements View.OnClickListener {
    public final SplashActivity activity;

    public MobileDataClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Uses the platform's data roaming settings action; request code 100 comes back to
        // SplashActivity when the user leaves that screen.
        activity.startActivityForResult(new Intent(Settings.ACTION_DATA_ROAMING_SETTINGS), 100);
    }
}
