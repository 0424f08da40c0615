/*
 * Toggles the player activity between portrait and landscape: it reads the current configuration
 * orientation and requests the other one.
 */
package com.drasavik.storydownloader;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.View;

import com.drasavik.storydownloader.activityy.VideoPlayerActivity;

/**
 * Turns the player between portrait and landscape.
 */
public final class RotateClickListener implements View.OnClickListener {
    public final VideoPlayerActivity activity;

    public RotateClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        boolean landscape = this.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Any orientation other than landscape, including square or undefined, requests landscape;
        // the requested fixed orientation then holds until another request replaces it.
        this.activity.setRequestedOrientation(landscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }
}
