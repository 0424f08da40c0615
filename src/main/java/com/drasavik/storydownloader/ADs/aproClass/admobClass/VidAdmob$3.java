package com.drasavik.storydownloader.ADs.aproClass.admobClass;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.drasavik.storydownloader.ADs.aproClass.callbackandType.AproAdCallback;

/**
 * VidAdmob.loadNativeAd's listener (its class name is the one NativeAdPaidEventDispatcher calls):
 * a failed load goes to the caller's callback.
 */
public final class VidAdmob$3 extends AdListener {
    final AproAdCallback callback;

    VidAdmob$3(AproAdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        callback.onAdFailedToLoad(loadAdError);
    }

    public static void handleNativePaidEvent(Context context, String adUnitId, NativeAd nativeAd, AdValue adValue) {
        VidAdmob.trackPaidEvent(context, adUnitId, adValue);
    }
}
