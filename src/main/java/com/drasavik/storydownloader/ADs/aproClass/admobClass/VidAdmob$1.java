package com.drasavik.storydownloader.ADs.aproClass.admobClass;

import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

/**
 * VidAdmob's banner listener (its class name is the one AdmobPaidEventDispatcher calls): a loaded
 * banner replaces the shimmer in its container, a failed one hides both.
 */
public final class VidAdmob$1 extends AdListener {
    final AdView adView;
    final FrameLayout adContainer;
    final ShimmerFrameLayout containerShimmer;

    VidAdmob$1(AdView adView, FrameLayout adContainer, ShimmerFrameLayout containerShimmer) {
        this.adView = adView;
        this.adContainer = adContainer;
        this.containerShimmer = containerShimmer;
    }

    @Override
    public void onAdLoaded() {
        containerShimmer.stopShimmer();
        containerShimmer.setVisibility(View.GONE);
        adContainer.removeAllViews();
        adContainer.addView(adView);
        adContainer.setVisibility(View.VISIBLE);
        adView.setOnPaidEventListener(new AdmobPaidEventDispatcher(0, this, adView));
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        containerShimmer.stopShimmer();
        containerShimmer.setVisibility(View.GONE);
        adContainer.setVisibility(View.GONE);
    }

    public static void handleBannerPaidEvent(VidAdmob$1 listener, AdView adView, AdValue adValue) {
        VidAdmob.trackPaidEvent(adView.getContext(), adView.getAdUnitId(), adValue);
    }
}
