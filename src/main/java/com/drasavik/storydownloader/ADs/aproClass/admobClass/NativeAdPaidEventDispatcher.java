package com.drasavik.storydownloader.ADs.aproClass.admobClass;

import android.content.Context;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * Routes a native ad's paid event by kind. 0 goes to the VidAdmob.NativeListener handler and any
 * other value goes to the VidAdmob.SmallNativeListener handler. All fields are passed through
 * unchanged.
 */
public final class NativeAdPaidEventDispatcher implements OnPaidEventListener {

    public final int kind;
    public final Context context;
    public final String adUnitId;
    public final NativeAd nativeAd;

    public NativeAdPaidEventDispatcher(Context context, String adUnitId, NativeAd nativeAd, int kind) {
        this.kind = kind;
        this.context = context;
        this.adUnitId = adUnitId;
        this.nativeAd = nativeAd;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        switch (this.kind) {
            case 0:
                VidAdmob.NativeListener.handleNativePaidEvent(this.context, this.adUnitId, this.nativeAd, adValue);
                return;
            default:
                VidAdmob.SmallNativeListener.handleNativeAdValue(this.context, this.adUnitId, this.nativeAd, adValue);
                return;
        }
    }

}
