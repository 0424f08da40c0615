/*
 * Resets the shared browser menu flag whenever the popup closes, whichever way it was closed.
 */
package com.drasavik.storydownloader;

import android.widget.PopupWindow;

/**
 * The browser menu closed: showBrowserMenu set AppSettings.browserMenuState to 1 while it is
 * open (MainActivity.onResume keeps the app-open ad away then); it goes back to -1.
 */
public final class MenuDismissListener implements PopupWindow.OnDismissListener {
    public final BrowserFragment fragment;
    public final int kind;

    public MenuDismissListener(BrowserFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onDismiss() {
        // Does not look at fragment or kind: every dismissal writes -1, including the one
        // MenuCheckListener causes after a toggle.
        AppSettings.browserMenuState = -1;
    }
}
