/*
 * Runs once the interstitial closes and uses kind to decide what host is and what happens next.
 * Kind -1 finishes an activity; the other kinds start VideoPlayerActivity from an adapter's
 * context with the tapped position. The one-argument constructor fixes kind -1 with position 0.
 */
package com.drasavik.storydownloader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.drasavik.storydownloader.ADs.aproClass.Gl_inter_ads;
import com.drasavik.storydownloader.activityy.VideoPlayerActivity;

/**
 * After the interstitial: the player's back leaves it; a list tap opens the player at position
 * with the list stored in prefs (kind 0 the finished list, 1 the private folder, 2 status videos,
 * which the player saves before sharing).
 */
public final class InterstitialCallback implements Gl_inter_ads.onAdsClose {
    public final int position;
    public final int kind;
    public final Object host;

    public InterstitialCallback(VideoPlayerActivity activity) {
        this(0, -1, activity);
    }

    public InterstitialCallback(int position, int kind, Object host) {
        this.position = position;
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void Close_IsAds() {
        // Any kind other than -1, 0 or 1 takes the default branch and casts host to
        // StatusVideoAdapter. host must therefore match its kind, or the cast throws
        // ClassCastException.
        switch (this.kind) {
            case -1:
                ((Activity) this.host).finish();
                return;
            case 0:
                openPlayer(((FinishedVideoAdapter) this.host).activity, true);
                return;
            case 1:
                openPlayer(((PrivateVideoAdapter) this.host).activity, true);
                return;
            default:
                openPlayer(((StatusVideoAdapter) this.host).context, false);
        }
    }

    /**
     * ownFile goes under "finish_frg" and is true for the finished and private lists, false for
     * status videos; position goes under "pos1".
     */
    private void openPlayer(Context context, boolean ownFile) {
        Intent intent = new Intent(context, VideoPlayerActivity.class);
        intent.putExtra("pos1", this.position);
        intent.putExtra("finish_frg", ownFile);
        context.startActivity(intent);
    }
}
