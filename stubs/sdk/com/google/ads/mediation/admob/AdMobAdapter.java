package com.google.ads.mediation.admob;

/**
 * Stand-in for Google Mobile Ads (play-services-ads): the members the app calls. Served 19.0.1,
 * tried, lacks interstitial.InterstitialAd, nativead.NativeAd and LoadAdError.
 * The AdMob adapter class names the network extras of an AdRequest.
 */
public final class AdMobAdapter {
}
