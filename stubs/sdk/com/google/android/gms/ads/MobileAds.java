package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads (play-services-ads): the members the app calls. Served 19.0.1,
 * tried, lacks interstitial.InterstitialAd, nativead.NativeAd and LoadAdError.
 */
public final class MobileAds {

    private MobileAds() {
    }

    /**
     * Does nothing here; Google Mobile Ads starts the SDK.
     */
    public static void initialize(Context context) {
    }
}
