/*
 * Opens a stop-confirmation dialog for one download row when clicked. The stop button, the cancel
 * button and the cancel path each get a listener built from this instance with its own selector,
 * so they can read the adapter, downloadId and row it carries.
 */
package com.drasavik.storydownloader;

import android.view.View;

import com.drasavik.storydownloader.ADs.aproClass.VidAppOpenManagerClass;

/**
 * Asks for confirmation before stopping a download. The download id and its row are carried for
 * the dialog's button listeners.
 */
public final class StopDialogClickListener implements View.OnClickListener {
    public final DownloadProgressAdapter adapter;
    public final Integer downloadId;
    public final int row;

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Sets the shared app-open flag before the dialog is shown.
        VidAppOpenManagerClass.isShowingAppAd = true;
        DownloadProgressAdapter downloadProgressAdapter = this.adapter;
        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(downloadProgressAdapter.context, R.style.AlertDialogTheme);
        dialogBuilder.setTitle(downloadProgressAdapter.context.getResources().getString(R.string.stop_titile));
        dialogBuilder.setMessage("" + downloadProgressAdapter.context.getResources().getString(R.string.stop_msg));
        // Selector 0 is the stop button and 1 the cancel button.
        dialogBuilder.setPositiveButton(downloadProgressAdapter.context.getResources().getString(R.string.stop_t), new DialogButtonListener(this, 0));
        dialogBuilder.setNegativeButton(downloadProgressAdapter.context.getResources().getString(R.string.str_cancel), new DialogButtonListener(this, 1));
        // Dismissing the dialog without pressing a button reaches this cancel listener instead.
        dialogBuilder.setOnCancelListener(new CancelDialogListener(this, 1));
        dialogBuilder.show();
    }

    public StopDialogClickListener(DownloadProgressAdapter downloadProgressAdapter, Integer downloadId, int row) {
        this.adapter = downloadProgressAdapter;
        this.downloadId = downloadId;
        this.row = row;
    }
}
