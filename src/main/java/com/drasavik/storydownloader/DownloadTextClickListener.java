/*
 * Builds a fresh DownloadButtonClickListener on each click and passes the view on. Tapping the
 * text therefore goes through exactly the permission, network and host checks of the button.
 */
package com.drasavik.storydownloader;

import android.view.View;

/**
 * The "Download" text beside the browser's download arrow: the download button's click (DownloadButtonClickListener).
 */
public final class DownloadTextClickListener implements View.OnClickListener {
    public final BrowserFragment owner;

    public DownloadTextClickListener(BrowserFragment browserFragment) {
        this.owner = browserFragment;
    }

    @Override
    public void onClick(View view) {
        new DownloadButtonClickListener(this.owner).onClick(view);
    }
}
