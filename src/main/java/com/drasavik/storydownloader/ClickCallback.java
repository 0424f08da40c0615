/*
 * Finishes a tap on the wallpaper grid once the interstitial closes, by starting the full-image
 * screen for the fragment's category.
 */
package com.drasavik.storydownloader;

import android.content.Intent;

import com.drasavik.storydownloader.ADs.aproClass.Gl_inter_ads;
import com.drasavik.storydownloader.activityy.WallpaperImageActivity;

/**
 * After the interstitial of a grid tap: opens WallpaperImageActivity on the fragment's category
 * (the list and the position are already in prefs "yourPrefsKey").
 */
public final class ClickCallback implements Gl_inter_ads.onAdsClose {
    public final int position;
    public final int kind;
    public final WallpaperFragment fragment;

    public ClickCallback(int position, int kind, WallpaperFragment fragment) {
        this.position = position;
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Runs from the ad helper's close callback, so the image screen opens only after the ad is
     * gone.
     */
    @Override
    public void Close_IsAds() {
        Intent intent = new Intent(fragment.getActivity(), WallpaperImageActivity.class);
        // The category id is the only extra sent from here; the screen gets everything else from
        // the prefs written before the tap.
        intent.putExtra("cat_id", fragment.category);
        fragment.startActivity(intent);
    }
}
