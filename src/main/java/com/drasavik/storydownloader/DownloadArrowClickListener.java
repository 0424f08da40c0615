/*
 * Forwards the arrow's click to a new DownloadButtonClickListener for the same fragment. The arrow
 * and the download button therefore always run the same checks and branches.
 */
package com.drasavik.storydownloader;

import android.view.View;

/**
 * The browser's download arrow: the download button's click (DownloadButtonClickListener).
 */
public final class DownloadArrowClickListener implements View.OnClickListener {
    public final BrowserFragment owner;

    public DownloadArrowClickListener(BrowserFragment browserFragment) {
        this.owner = browserFragment;
    }

    @Override
    public void onClick(View view) {
        new DownloadButtonClickListener(this.owner).onClick(view);
    }
}
