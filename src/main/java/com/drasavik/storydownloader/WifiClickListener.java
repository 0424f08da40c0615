/*
 * Holds only the activity, which starts the settings screen for a result. The request code 100 is
 * what SplashActivity matches on return, so both sides must change together.
 */
package com.drasavik.storydownloader;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.drasavik.storydownloader.activityy.SplashActivity;

/**
 * The no-internet dialog's Wi-Fi button: opens the Wi-Fi settings; on return, SplashActivity
 * (request 100) asks for a network again.
 */
public final class WifiClickListener implements View.OnClickListener {
    public final SplashActivity activity;

    public WifiClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 100);
    }
}
