package com.google.ads.mediation.admob;

/**
 * Stand-in for Google Mobile Ads (play-services-ads), which no registry here serves: the members the app calls.
 * The AdMob adapter class names the network extras of an AdRequest.
 */
public final class AdMobAdapter {
}
