/*
 * Wraps VidAdmob behind a lazily created singleton. init stores the config, copies its dev-variant
 * flag into AppAdsUtil and initializes VidAdmob with the test device list. Banner loading is
 * passed straight through to VidAdmob. Big native ads are loaded through a callback that pairs the
 * ad with its layout id and hands it to populateNativeAdView. That method inflates the layout,
 * swaps it into the container and hides the shimmer placeholder.
 */
package com.drasavik.storydownloader.ADs.aproClass.ads;

import android.app.Activity;
import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.drasavik.storydownloader.ADs.aproClass.Adsutil.AperoMainAdConfig;
import com.drasavik.storydownloader.ADs.aproClass.Adsutil.AppAdsUtil;
import com.drasavik.storydownloader.ADs.aproClass.admobClass.VidAdmob;
import com.drasavik.storydownloader.ADs.aproClass.base.BigNativeAdsClass;
import com.drasavik.storydownloader.ADs.aproClass.callbackandType.AproAdCallback;

public class AperoMainAdClass {
    public static final String TAG = "AperoMainAdClass";
    /**
     * getInstance is synchronized, so the first concurrent callers still create just one instance.
     */
    private static volatile AperoMainAdClass INSTANCE = null;
    private Boolean initAdSuccess = false;
    private AperoMainAdConfig aperoAdConfig;

    public AperoMainAdClass() {

    }

    public void init(Application application, AperoMainAdConfig aperoAdConfig) {
        init(application, aperoAdConfig, false);
    }

    public void init(Application application, AperoMainAdConfig aperoAdConfig, Boolean buildDebug) {
        // A null config is rejected before any field is touched, so the previous config and flags
        // stay as they were.
        if (aperoAdConfig == null) {
            throw new RuntimeException("cant not set AperoMainAdConfig null");
        }
        this.aperoAdConfig = aperoAdConfig;
        // Replaces AppAdsUtil's static default of true, so readers of VARIANT_DEV see the
        // configured value only after init has run.
        AppAdsUtil.VARIANT_DEV = aperoAdConfig.isVariantDev();
        VidAdmob.getInstance().init(application, aperoAdConfig.getListDeviceTest());
        initAdSuccess = true;
    }

    public static synchronized AperoMainAdClass getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new AperoMainAdClass();
        }
        return INSTANCE;
    }

    /**
     * Returns null until init has stored a config.
     */
    public AperoMainAdConfig getAdConfig() {
        return aperoAdConfig;
    }

    public void loadBannerFragment(Activity fragmentActivity, String id, FrameLayout container, ShimmerFrameLayout containerShimmerLoading) {
        VidAdmob.getInstance().loadBannerFragment(fragmentActivity, id, container, containerShimmerLoading);
    }


    public void loadBigNativeAd(Activity activity, String idNative, int layoutCustomNative, FrameLayout frBanner, ShimmerFrameLayout containerShimmerLoading) {
        VidAdmob.getInstance().loadNativeAd(activity, idNative, new AproAdCallback() {

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // With no ad, only the placeholder is hidden, as populateNativeAdView does.
                containerShimmerLoading.setVisibility(View.GONE);

            }

            @Override
            public void onUnifiedNativeAdLoaded(NativeAd unifiedNativeAd) {
                super.onUnifiedNativeAdLoaded(unifiedNativeAd);
                // Pairs the loaded ad with the caller's layout resource so populateNativeAdView
                // knows which view to inflate.
                BigNativeAdsClass bignativeAd = new BigNativeAdsClass(layoutCustomNative, unifiedNativeAd);
                populateNativeAdView(activity, bignativeAd, frBanner, containerShimmerLoading);
            }
        });
    }


    public void populateNativeAdView(Activity activity, BigNativeAdsClass nativeAds, FrameLayout flRoot, ShimmerFrameLayout containerShimmerLoading) {
        // Only when both the AdMob ad and the prebuilt view are null is just the placeholder
        // hidden; flRoot keeps its current children and visibility.
        if (nativeAds.getAdmobNativeAd() == null && nativeAds.getNativeView() == null) {
            containerShimmerLoading.setVisibility(View.GONE);

        } else {
            // Inflated without a parent so it can be added to flRoot below. The layout's root must
            // be a NativeAdView, or the cast throws.
            NativeAdView adView = (NativeAdView) LayoutInflater.from(activity)
                    .inflate(nativeAds.getLayoutCustomNative(), null);

            containerShimmerLoading.stopShimmer();
            containerShimmerLoading.setVisibility(View.GONE);
            flRoot.setVisibility(View.VISIBLE);
            VidAdmob.getInstance().populateUnifiedNativeAdView(nativeAds.getAdmobNativeAd(), adView);
            // Clears earlier children so repeated loads into the same container leave only the
            // newest ad view.
            flRoot.removeAllViews();
            flRoot.addView(adView);

        }
    }




}
