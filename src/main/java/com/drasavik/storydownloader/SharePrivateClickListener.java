/*
 * Click handler for the private video list's share option: it closes the menu dialog, then sends
 * the video at its position to a chooser as a content Uri.
 */
package com.drasavik.storydownloader;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.content.FileProvider;

import com.drasavik.storydownloader.model.VideoData;

import java.io.File;

/**
 * The private menu's share: the video itself, through the app's FileProvider and a chooser.
 */
public final class SharePrivateClickListener implements View.OnClickListener {
    public final PrivateVideoAdapter adapter;
    public final int position;

    public SharePrivateClickListener(PrivateVideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.dialog.dismiss();
        Activity activity = this.adapter.activity;
        // The position is the one fixed when the listener was made, so the list must still hold
        // the same video there.
        File file = new File(((VideoData) this.adapter.videos.get(this.position)).getVideoFullPath());
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("video/*");
        // The read grant lets the receiving app open the content Uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file));
        intent.putExtra(Intent.EXTRA_SUBJECT, AppSettings.appName);
        activity.startActivity(Intent.createChooser(intent, "Share Video"));
    }
}
