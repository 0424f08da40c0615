/*
 * Handles a tap on a finished-video row. The whole video list is saved as JSON in shared
 * preferences, then an interstitial ad is requested, and its callback gets the tapped position and
 * the adapter.
 */
package com.drasavik.storydownloader;

import android.content.SharedPreferences;
import android.view.View;

import com.drasavik.storydownloader.ADs.aproClass.Gl_inter_ads;

/**
 * A tap on a finished video: the list goes to prefs as JSON for the player, which opens at this
 * row after the interstitial.
 */
public final class FinishedItemClickListener implements View.OnClickListener {
    public final FinishedVideoAdapter adapter;
    public final int position;

    public FinishedItemClickListener(FinishedVideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences.Editor edit = this.adapter.activity.getSharedPreferences("My_prefff", 0).edit();
        edit.putString("Wp_Arry", new JsonParser().toJson(this.adapter.videos));
        // commit writes synchronously, so the saved list is in place before the ad request starts;
        // apply would write it later.
        edit.commit();
        Gl_inter_ads.GoogleIntrestial(this.adapter.activity, AppSettings.interstitialAdUnitId, 0, new InterstitialCallback(this.position, 0, this.adapter));
    }
}
