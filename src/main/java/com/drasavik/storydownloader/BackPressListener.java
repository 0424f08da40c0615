/*
 * Completion callback given to Gl_inter_ads. When the ad step reports through Close_IsAds, it
 * finishes the held WhatsAppActivity, so the screen closes only when that report arrives.
 */
package com.drasavik.storydownloader;

import com.drasavik.storydownloader.ADs.aproClass.Gl_inter_ads;
import com.drasavik.storydownloader.activityy.WhatsAppActivity;

/**
 * After the back interstitial of WhatsAppActivity: closes the screen.
 */
public final class BackPressListener implements Gl_inter_ads.onAdsClose {
    public final WhatsAppActivity activity;
    public final int kind;

    public BackPressListener(WhatsAppActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void Close_IsAds() {
        activity.finish();
    }
}
