/*
 * Handles the stop-download dialog's buttons for one download row. The owner supplies the
 * PRDownloader id, the row index and the adapter. Downloader_service keeps eight static lists that
 * must stay index-aligned, so a stop removes the same index from all of them together.
 */
package com.drasavik.storydownloader;

import android.content.DialogInterface;

import com.downloader.PRDownloader;
import com.drasavik.storydownloader.ADs.aproClass.VidAppOpenManagerClass;
import com.drasavik.storydownloader.download.Downloader_service;

/**
 * The stop-download dialog's buttons. Mode 0 (stop) cancels the download and removes its row from
 * every list of Downloader_service; mode 1 (cancel) only closes the dialog.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    public final StopDialogClickListener owner;
    public final int mode;

    public DialogButtonListener(StopDialogClickListener stopDialogClickListener, int mode) {
        this.owner = stopDialogClickListener;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // This is cleared before either branch, so the app-open ad may show again whichever button
        // was pressed.
        VidAppOpenManagerClass.isShowingAppAd = false;
        if (this.mode == 0) {
            PRDownloader.cancel(this.owner.downloadId);
            int row = this.owner.row;
            // The row must be below the size of the id list. A row past the end skips the removals
            // instead of throwing an IndexOutOfBoundsException, but the cancel above has already
            // run. Removing the index from only some lists would pair every later row's URL with
            // another row's name or status.
            if (row < Downloader_service.downloading_file_id.size()) {
                Downloader_service.downloading_file_url.remove(row);
                Downloader_service.downloading_file_id.remove(row);
                Downloader_service.downloading_file_name.remove(row);
                Downloader_service.downloading_file_total_size.remove(row);
                Downloader_service.downloading_file_status.remove(row);
                Downloader_service.downloading_file_progress.remove(row);
                Downloader_service.did_user_paused.remove(row);
                Downloader_service.downloading_error_file.remove(row);
            }
            // This runs even when no row was removed, so the list always redraws after a stop.
            this.owner.adapter.notifyDataSetChanged();
        }
        dialogInterface.dismiss();
    }
}
