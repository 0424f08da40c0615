/*
 * Applies a checkbox toggle from the browser's popup menu to app state, then closes the menu.
 * Closing it is what lets MenuDismissListener reset the menu state, so both listeners run in that
 * order.
 */
package com.drasavik.storydownloader;

import android.view.View;
import android.widget.CompoundButton;

/**
 * The browser menu's checkboxes: kind 0 incognito (AppSettings.incognitoMode: no history is
 * written), kind 1 desktop site (default prefs "isDesktopSite", applied to the tab and reloaded).
 */
public final class MenuCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final BrowserFragment fragment;
    public final int kind;

    public MenuCheckListener(BrowserFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Any kind other than 0 takes the desktop-site branch.
        if (this.kind == 0) {
            AppSettings.incognitoMode = isChecked;
        } else {
            // The choice is stored before the tab is touched, so it holds even when no tab exists
            // yet.
            AppSettings.instance.writeBoolean(fragment.activity, "isDesktopSite", isChecked);
            BrowserWebView webView = BrowserFragment.currentWebView;
            if (webView != null) {
                // A null user agent returns the WebView to its default one.
                webView.getSettings().setUserAgentString(isChecked ? BrowserWebView.DESKTOP_USER_AGENT : null);
                // Reloads only while the web view container is visible; otherwise the new agent
                // applies on the next load.
                if (BrowserFragment.webViewContainer.getVisibility() == View.VISIBLE) {
                    webView.reload();
                }
            }
        }
        // Runs for both kinds, after the change has been applied.
        BrowserFragment.menuPopup.dismiss();
    }
}
