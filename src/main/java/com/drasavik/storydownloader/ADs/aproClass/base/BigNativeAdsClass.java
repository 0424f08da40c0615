/*
 * Pairs one native ad with an int layout id, both fixed at construction. nativeView is the only
 * field that can change; it is not set in the constructor and starts as null.
 */
package com.drasavik.storydownloader.ADs.aproClass.base;

import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;

/**
 * A loaded native ad with the layout it is shown in.
 */
public class BigNativeAdsClass {
    private final int layoutCustomNative;
    private final NativeAd admobNativeAd;
    private View nativeView;

    public BigNativeAdsClass(int layoutCustomNative, NativeAd admobNativeAd) {
        this.layoutCustomNative = layoutCustomNative;
        this.admobNativeAd = admobNativeAd;
    }

    public NativeAd getAdmobNativeAd() {
        return admobNativeAd;
    }

    public View getNativeView() {
        return nativeView;
    }

    public int getLayoutCustomNative() {
        return layoutCustomNative;
    }
}
