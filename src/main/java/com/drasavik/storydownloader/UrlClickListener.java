/*
 * Binds a URL at construction and passes it to onIconClick on every click, whichever view was
 * clicked.
 */
package com.drasavik.storydownloader;

import android.view.View;

/** A shortcut row's click, handed on with the row's URL. */
public final class UrlClickListener implements View.OnClickListener {
    public final IconClickListener listener;
    public final String url;

    public UrlClickListener(IconClickListener listener, String url) {
        this.listener = listener;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        this.listener.onIconClick(this.url);
    }
}
