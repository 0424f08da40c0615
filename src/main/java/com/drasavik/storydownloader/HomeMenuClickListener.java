/*
 * Forwards the tap to BrowserFragment.showBrowserMenu, passing the fragment and the tapped view.
 */
package com.drasavik.storydownloader;

import android.view.View;

/** The home page's menu button: the browser menu under it (without the page's items). */
public final class HomeMenuClickListener implements View.OnClickListener {
    public final BrowserFragment fragment;

    public HomeMenuClickListener(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BrowserFragment.showBrowserMenu(this.fragment, view);
    }
}
