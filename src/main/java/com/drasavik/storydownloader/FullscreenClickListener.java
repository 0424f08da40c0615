/*
 * Toggles the player window's full-screen flag on each tap, which hides or brings back the status
 * bar.
 */
package com.drasavik.storydownloader;

import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.drasavik.storydownloader.activityy.VideoPlayerActivity;

/**
 * Full screen on and off: the status bar hides and comes back.
 */
public final class FullscreenClickListener implements View.OnClickListener {
    public final VideoPlayerActivity activity;

    public FullscreenClickListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Window window = this.activity.getWindow();
        // The current flag sets the direction, so the same listener both enters and leaves full
        // screen.
        if ((window.getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
