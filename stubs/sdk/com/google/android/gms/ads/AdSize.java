package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads (play-services-ads): the members the app calls. Served 19.0.1,
 * tried, lacks interstitial.InterstitialAd, nativead.NativeAd and LoadAdError.
 */
public final class AdSize {
    public static final AdSize BANNER = new AdSize();

    /**
     * Ignores both arguments, unlike Google Mobile Ads.
     */
    public static AdSize getInlineAdaptiveBannerAdSize(int width, int maxHeight) {
        return new AdSize();
    }
}
