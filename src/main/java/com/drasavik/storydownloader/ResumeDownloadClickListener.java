/*
 * Click handler for the resume button on a download row. It either restarts a failed download
 * through the service handler or resumes a paused one in PRDownloader, then clears the row's
 * paused flag and swaps the pause and resume buttons. The per-row lists in Downloader_service are
 * indexed by position.
 */
package com.drasavik.storydownloader;

import android.view.View;
import android.widget.ImageView;

import com.downloader.PRDownloader;
import com.drasavik.storydownloader.download.Downloader_service;

/**
 * A download row's resume button: resumes a paused download, or starts a failed one again through
 * the service's retry handler (slot AppSettings.retryPosition).
 */
public final class ResumeDownloadClickListener implements View.OnClickListener {
    public final int position;
    public final ImageView pauseButton;
    public final ImageView resumeButton;
    public final DownloadProgressAdapter adapter;
    public final Integer id;

    public ResumeDownloadClickListener(int position, ImageView pauseButton, ImageView resumeButton, DownloadProgressAdapter adapter, Integer id) {
        this.position = position;
        this.pauseButton = pauseButton;
        this.resumeButton = resumeButton;
        this.adapter = adapter;
        this.id = id;
    }

    @Override
    public void onClick(View view) {
        // The retry path needs both this row's error flag and a live handler; with a null handler,
        // a failed download falls through to PRDownloader.resume instead.
        if (Downloader_service.downloading_error_file.get(this.position) && Downloader_service.handler_donwload != null) {
            // Clearing the error flag first means a second tap goes to PRDownloader.resume rather
            // than sending another retry.
            Downloader_service.downloading_error_file.set(this.position, false);
            // retryPosition is set before the message is sent, so it already holds this row when
            // message 1 is delivered.
            AppSettings.retryPosition = this.position;
            Downloader_service.handler_donwload.sendEmptyMessage(1);
        } else {
            PRDownloader.resume(this.id);
        }
        Downloader_service.did_user_paused.set(this.position, false);
        this.pauseButton.setVisibility(View.VISIBLE);
        this.resumeButton.setVisibility(View.GONE);
        this.adapter.notifyDataSetChanged();
    }
}
