/*
 * Ad-close callback that opens WallpaperActivity from the host handler's fragment.
 */
package com.drasavik.storydownloader;

import android.content.Intent;

import com.drasavik.storydownloader.ADs.aproClass.Gl_inter_ads;
import com.drasavik.storydownloader.activityy.WallpaperActivity;

public final class WallpaperCloseListener implements Gl_inter_ads.onAdsClose {

    public final IconClickHandler host;

    public WallpaperCloseListener(IconClickHandler host) {
        this.host = host;
    }

    @Override
    public final void Close_IsAds() {
        // Uses the fragment's activity as the intent context, so the fragment must still be
        // attached when the ad closes.
        host.fragment.startActivity(new Intent(host.fragment.getActivity(), WallpaperActivity.class));
    }
}
