/*
 * Opens VideoPlayerActivity once the interstitial ad closes, passing the owner's position as pos1
 * with frag "user" and finish_frg false, started from the owner's parent context.
 */
package com.drasavik.storydownloader;

import android.content.Intent;

import com.drasavik.storydownloader.ADs.aproClass.Gl_inter_ads;
import com.drasavik.storydownloader.activityy.VideoPlayerActivity;

public final class VideoPlayerAdCloseListener implements Gl_inter_ads.onAdsClose {

    public final VideoAdHost owner;

    public VideoPlayerAdCloseListener(VideoAdHost owner) {
        this.owner = owner;
    }

    @Override
    public final void Close_IsAds() {
        VideoAdHost host = owner;
        Intent intent = new Intent(host.parent.context, VideoPlayerActivity.class);
        // The position is read when the ad closes, not when the listener was built.
        intent.putExtra("pos1", host.position);
        intent.putExtra("frag", "user");
        intent.putExtra("finish_frg", false);
        host.parent.context.startActivity(intent);
    }
}
