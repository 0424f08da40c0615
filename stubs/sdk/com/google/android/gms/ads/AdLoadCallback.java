package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads (play-services-ads), which no registry here serves: the members the app calls.
 */
public abstract class AdLoadCallback<AdT> {

    public void onAdLoaded(AdT ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
