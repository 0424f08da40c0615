package com.drasavik.storydownloader;

import android.content.res.Configuration;
import android.view.View;

import com.drasavik.storydownloader.activityy.VideoPlayerActivity;

/**
 * Turns the player between portrait (1) and landscape (0).
 */
public final class RotateClickListener implements View.OnClickListener {
    public final VideoPlayerActivity activity;

    public RotateClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        boolean landscape = this.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        this.activity.setRequestedOrientation(landscape ? 1 : 0);
    }
}
