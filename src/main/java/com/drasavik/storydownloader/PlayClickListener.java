/*
 * Toggles the activity's player between playing and paused, and keeps the button icon in step.
 */
package com.drasavik.storydownloader;

import android.view.View;

import com.google.android.exoplayer2.Player;
import com.drasavik.storydownloader.activityy.VideoPlayerActivity;

/**
 * Play and pause; at the end of the video, play starts it again.
 */
public final class PlayClickListener implements View.OnClickListener {
    public final VideoPlayerActivity activity;

    public PlayClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        VideoPlayerActivity activity = this.activity;
        // playWhenReady stays true after the video ends, so the ended state is checked as well;
        // without that check, a tap at the end would pause instead of restarting.
        if (activity.player.getPlayWhenReady() && activity.player.getPlaybackState() != Player.STATE_ENDED) {
            activity.pausePlayback();
            return;
        }
        if (activity.player.getPlaybackState() == Player.STATE_ENDED) {
            // Seeks to the start of the first window so that play restarts from the beginning.
            activity.player.seekTo(0, 0L);
        }
        activity.player.setPlayWhenReady(true);
        activity.playButton.setImageResource(R.drawable.w_ic_pause);
    }
}
