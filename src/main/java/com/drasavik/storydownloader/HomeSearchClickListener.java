/*
 * Forwards the tap to the fragment's loadUrl with a single space instead of a real address.
 */
package com.drasavik.storydownloader;

import android.view.View;

/** The home page's search box: the URL bar with the keyboard (loadUrl(" ")). */
public final class HomeSearchClickListener implements View.OnClickListener {
    public final BrowserFragment fragment;

    public HomeSearchClickListener(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.loadUrl(" ");
    }
}
