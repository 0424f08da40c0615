/*
 * Moves the player to the next entry of its list and prepares it.
 */
package com.drasavik.storydownloader;

import android.view.View;

import com.drasavik.storydownloader.activityy.VideoPlayerActivity;

/**
 * The next video of the list, if there is one.
 */
public final class NextClickListener implements View.OnClickListener {
    public final VideoPlayerActivity activity;

    public NextClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        VideoPlayerActivity activity = this.activity;
        int target = activity.position + 1;
        // At the last entry nothing happens: position 2 in a list of 3 gives target 3, which is
        // not below 3, and there is no wrap to the start.
        if (target >= 0 && target < activity.videoList.size()) {
            activity.position = target;
            activity.preparePlayer();
        }
    }
}
