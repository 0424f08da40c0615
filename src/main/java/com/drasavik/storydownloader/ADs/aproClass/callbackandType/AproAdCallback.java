/*
 * Both methods have empty bodies, so a subclass overrides only what it needs and any event it
 * leaves alone is ignored.
 */
package com.drasavik.storydownloader.ADs.aproClass.callbackandType;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * What an ad load tells its caller; each caller overrides the answers it needs.
 */
public class AproAdCallback {

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onUnifiedNativeAdLoaded(NativeAd unifiedNativeAd) {
    }
}
