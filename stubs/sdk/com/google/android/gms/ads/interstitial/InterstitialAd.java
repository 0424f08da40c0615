package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.NoFill;

/**
 * Stand-in for Google Mobile Ads (play-services-ads): the members the app calls. Served 19.0.1,
 * tried, lacks interstitial.InterstitialAd, nativead.NativeAd and LoadAdError.
 */
public abstract class InterstitialAd {

    /**
     * Unlike Google Mobile Ads, this never loads an ad: the callback always gets a no-fill error.
     */
    public static void load(Context context, String adUnitId, AdRequest adRequest,
                            InterstitialAdLoadCallback loadCallback) {
        NoFill.answer(loadCallback::onAdFailedToLoad);
    }

    public abstract void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback);

    public abstract void show(Activity activity);
}
