/*
 * Receives one banner's load events and routes them by kind to the host object. Each callback
 * casts host to the class that kind names and calls that class's own methods. The layout and text
 * view from construction are passed to the host's attach method. Kinds outside 0 to 4 ignore both
 * events.
 */
package com.drasavik.storydownloader;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.drasavik.storydownloader.activityy.BookmarkHistoryActivity;
import com.drasavik.storydownloader.activityy.PrivateVideoActivity;
import com.drasavik.storydownloader.activityy.SavedActivity;
import com.drasavik.storydownloader.activityy.WhatsAppActivity;

/**
 * The inline banner's load result, by kind: 0 BookmarkHistoryActivity, 1 PrivateVideoActivity,
 * 2 SavedActivity, 3 WhatsAppActivity, 4 VideoAlbumFragment.
 */
public final class BannerAdListener extends AdListener {
    /**
     * Must be an instance of the class kind selects. The cast runs at the first event, so a
     * mismatch throws ClassCastException then, not at construction.
     */
    public final Object host;
    public final LinearLayout bannerLayout;
    public final TextView bannerText;
    public final Context context;
    public final int kind;

    public BannerAdListener(Object host, LinearLayout bannerLayout, TextView bannerText, Context context, int kind) {
        this.host = host;
        this.bannerLayout = bannerLayout;
        this.bannerText = bannerText;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded() {
        // Kinds 0 to 3 set the host's ad flag before attaching the banner, so the flag is already
        // set when the attach method runs.
        switch (this.kind) {
            case 0:
                BookmarkHistoryActivity activity = (BookmarkHistoryActivity) this.host;
                activity.setAdDisplayed(true);
                activity.attachAdToLayout(this.bannerLayout, this.bannerText);
                break;
            case 1:
                PrivateVideoActivity privateVideoActivity = (PrivateVideoActivity) this.host;
                privateVideoActivity.setAdLoaded(true);
                privateVideoActivity.attachBannerAd(this.bannerLayout, this.bannerText);
                break;
            // The fragment host gets no flag call here; it only receives the layout and text view.
            case 4:
                ((VideoAlbumFragment) this.host).showBanner(this.bannerLayout, this.bannerText);
                break;
            case 2:
                SavedActivity savedActivity = (SavedActivity) this.host;
                savedActivity.setAdShowing(true);
                savedActivity.attachAdToLayout(this.bannerLayout, this.bannerText);
                break;
            case 3:
                WhatsAppActivity whatsAppActivity = (WhatsAppActivity) this.host;
                whatsAppActivity.setAdInitialized(true);
                whatsAppActivity.attachBannerAd(this.bannerLayout, this.bannerText);
                break;
            default:
                break;
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        // Failure handling differs by host. Kind 0 records a failure, and kinds 2 and 3 clear a
        // busy or loading flag. Kinds 1 and 4 fall through to default and change nothing.
        switch (this.kind) {
            case 0:
                ((BookmarkHistoryActivity) this.host).setAdFailed(true);
                break;
            case 2:
                ((SavedActivity) this.host).setAdBusy(false);
                break;
            case 3:
                ((WhatsAppActivity) this.host).setAdLoading(false);
                break;
            default:
                break;
        }
    }
}
