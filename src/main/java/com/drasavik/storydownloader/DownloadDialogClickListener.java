/*
 * Implements DownloadDialog's callback. A chosen download is handed to Downloader_service, with
 * the URL under "key" and the name under "videoName". The dialog is closed once the service has
 * been asked to start.
 */
package com.drasavik.storydownloader;

import android.app.Dialog;
import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.drasavik.storydownloader.download.DownloadDialog;
import com.drasavik.storydownloader.download.Downloader_service;

/**
 * The download dialog's buttons: Download starts Downloader_service with the chosen URL ("key")
 * and the file name ("videoName"); close and cancel dismiss the dialog.
 */
public class DownloadDialogClickListener implements DownloadDialog.OnclickListner {

    @Override
    public void Download(Dialog dialog, String url, String name) {
        Intent intent = new Intent(dialog.getContext(), Downloader_service.class);
        intent.putExtra("key", url);
        intent.putExtra("videoName", name);
        // ContextCompat calls startForegroundService on API 26 and later and startService below
        // that. On newer systems the service must then call startForeground promptly or it is
        // stopped.
        ContextCompat.startForegroundService(dialog.getContext(), intent);
        dialog.dismiss();
    }

    @Override
    public void cancel(Dialog dialog, String str) {
        dialog.dismiss();
    }
}
