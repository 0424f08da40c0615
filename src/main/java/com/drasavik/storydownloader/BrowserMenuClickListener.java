/*
 * Passes the held fragment and the clicked view to the static BrowserFragment.showBrowserMenu, so
 * one listener anchors the menu to whichever button it is set on.
 */
package com.drasavik.storydownloader;

import android.view.View;

/** The page toolbar's menu button: the browser menu under it. */
public final class BrowserMenuClickListener implements View.OnClickListener {
    public final BrowserFragment fragment;

    public BrowserMenuClickListener(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BrowserFragment.showBrowserMenu(this.fragment, view);
    }
}
