/*
 * Listens to player state changes so the button icon is reset when the video ends.
 */
package com.drasavik.storydownloader;

import com.google.android.exoplayer2.Player;
import com.drasavik.storydownloader.activityy.VideoPlayerActivity;

/**
 * The player's state: at the end of the video the button shows play again.
 */
public final class PlayerEventListener implements Player.EventListener {
    public final VideoPlayerActivity activity;

    public PlayerEventListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        // Only the ended state changes the icon, while buffering, ready and idle leave it as it
        // is.
        if (state == Player.STATE_ENDED) {
            this.activity.playButton.setImageResource(R.drawable.w_ic_play);
        }
    }
}
