/*
 * Sends any click on the view it is set on to the held VideoPlayerActivity's onBackPressed, so
 * that view and the system back action run one code path.
 */
package com.drasavik.storydownloader;

import android.view.View;

import com.drasavik.storydownloader.activityy.VideoPlayerActivity;

/**
 * The player's back arrow: the same as the back key.
 */
public final class BackClickListener implements View.OnClickListener {
    public final VideoPlayerActivity activity;

    public BackClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
