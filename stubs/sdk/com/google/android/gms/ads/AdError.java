package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads (play-services-ads): the members the app calls. Served 19.0.1,
 * tried, lacks interstitial.InterstitialAd, nativead.NativeAd and LoadAdError.
 */
public class AdError {
    private final int code;

    /**
     * Message and domain are dropped, unlike Google Mobile Ads.
     */
    public AdError(int code, String message, String domain) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
