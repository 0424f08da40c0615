/*
 * Click handler for a private video's menu: it closes the adapter's dialog, makes sure the
 * destination folder exists and hands the file at the stored position to
 * PrivateVideoAdapter.removeFromPrivate.
 */
package com.drasavik.storydownloader;

import android.view.View;

import com.drasavik.storydownloader.model.VideoData;

import java.io.File;

/**
 * The private menu's unhide: the video goes back to the app's video folder.
 */
public final class RemovePrivateClickListener implements View.OnClickListener {
    public final PrivateVideoAdapter adapter;
    /**
     * position is fixed at construction, so it must still index adapter.videos when the click
     * arrives.
     */
    public final int position;

    public RemovePrivateClickListener(PrivateVideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        this.adapter.dialog.dismiss();
        File targetDir = AppSettings.videoDirectory;
        // The result of mkdirs is ignored, since it is also false when the folder already exists;
        // removeFromPrivate receives the directory either way.
        targetDir.mkdirs();
        File source = new File(((VideoData) this.adapter.videos.get(this.position)).getVideoFullPath());
        PrivateVideoAdapter.removeFromPrivate(this.adapter, source, targetDir, this.position);
    }
}
