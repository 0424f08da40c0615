/*
 * Pauses one PRDownloader download by its id and marks its row as paused by the user.
 */
package com.drasavik.storydownloader;

import android.view.View;
import android.widget.ImageView;

import com.downloader.PRDownloader;
import com.drasavik.storydownloader.download.Downloader_service;

/**
 * A download row's pause button: pauses the download and shows the resume button instead.
 */
public final class PauseClickListener implements View.OnClickListener {
    public final int position;
    public final ImageView pauseButton;
    public final ImageView resumeButton;
    public final Integer id;

    public PauseClickListener(int position, ImageView pauseButton, ImageView resumeButton, Integer id) {
        this.position = position;
        this.pauseButton = pauseButton;
        this.resumeButton = resumeButton;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        PRDownloader.pause(this.id);
        // The flag is stored by row position while the pause uses the id, so both must refer to
        // the same download.
        Downloader_service.did_user_paused.set(this.position, true);
        // After the swap only the resume button is tappable, and GONE also frees the space the
        // pause button took.
        this.pauseButton.setVisibility(View.GONE);
        this.resumeButton.setVisibility(View.VISIBLE);
    }
}
