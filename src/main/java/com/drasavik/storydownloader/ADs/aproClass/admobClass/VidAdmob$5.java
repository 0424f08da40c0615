package com.drasavik.storydownloader.ADs.aproClass.admobClass;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;

/**
 * The small native ads' listener (its class name is the one NativeAdPaidEventDispatcher calls): a
 * failed load hides the placeholder and its shimmer, when there are any.
 */
public final class VidAdmob$5 extends AdListener {
    final FrameLayout frameLayout;
    final ShimmerFrameLayout shimmer;

    VidAdmob$5(FrameLayout frameLayout, ShimmerFrameLayout shimmer) {
        this.frameLayout = frameLayout;
        this.shimmer = shimmer;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        if (shimmer != null) {
            shimmer.stopShimmer();
            shimmer.setVisibility(View.GONE);
        }
        if (frameLayout != null) {
            frameLayout.setVisibility(View.GONE);
        }
    }

    public static void handleNativeAdValue(Context context, String adUnitId, NativeAd nativeAd, AdValue adValue) {
        VidAdmob.trackPaidEvent(context, adUnitId, adValue);
    }
}
