/*
 * Routes a tap on a home shortcut by its URL slot: three fixed codes run special actions, and
 * anything else is loaded as a page in the browser fragment.
 */
package com.drasavik.storydownloader;

import com.drasavik.storydownloader.ADs.aproClass.Gl_inter_ads;
import com.drasavik.storydownloader.activityy.WhatsAppActivity;

/**
 * The browser home's shortcut clicks: "VS" opens the wallpapers after the interstitial, "WA" the
 * status saver (or first the statuses folder permission dialog), "Add More" the new-shortcut
 * dialog, and any other URL loads in the current tab.
 */
public final class IconClickHandler implements IconClickListener {
    public final BrowserFragment fragment;

    public IconClickHandler(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onIconClick(String url) {
        switch (url) {
            case "VS":
                // The wallpapers open only through the interstitial's close callback, a
                // WallpaperCloseListener built around this handler.
                Gl_inter_ads.GoogleIntrestial(fragment.activity, AppSettings.interstitialAdUnitId, 0, new WallpaperCloseListener(this));
                return;
            case "WA":
                // Status access is checked on every tap, so once access is granted, the next tap
                // opens the saver directly.
                if (WhatsAppActivity.hasStatusAccess(fragment.activity)) {
                    fragment.openWhatsApp();
                } else {
                    BrowserFragment.showPermissionDialog(fragment);
                }
                return;
            case "Add More":
                // Passing -1 tells showShortcutDialog to add a new shortcut, and the adapter comes
                // from the shared home grid.
                IconLongClickListener.showShortcutDialog((MainIconAdapter) BrowserFragment.homeTabsRecycler.getAdapter(), -1);
                return;
            default:
                fragment.loadUrl(url);
        }
    }
}
