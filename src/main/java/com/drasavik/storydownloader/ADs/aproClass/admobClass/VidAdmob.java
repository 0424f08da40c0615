/*
 * Loads AdMob banners and native ads and places them into containers the caller supplies, swapping
 * the shimmer placeholder for the ad on success and hiding both on failure. Every request is built
 * by getAdRequest, so all ads carry the same content-rating extra. A native ad is either handed to
 * an AproAdCallback or kept in the static AppSettings.nativeAd, which showNativeAdLang later
 * inflates and binds through populateUnifiedNativeAdView. Each loaded ad gets a paid-event
 * listener, and the listeners' static handlers all end in trackPaidEvent, which logs the revenue
 * to Firebase Analytics.
 */
package com.drasavik.storydownloader.ADs.aproClass.admobClass;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.drasavik.storydownloader.ADs.aproClass.callbackandType.AproAdCallback;
import com.drasavik.storydownloader.AppSettings;
import com.drasavik.storydownloader.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.List;

/**
 * The app's AdMob helper (after Apero's Admob): banners and native ads for the screens'
 * placeholders. A loaded ad replaces the shimmer; a failed load hides shimmer and placeholder.
 * Its listeners are the nested classes BannerListener, NativeListener and SmallNativeListener,
 * which the paid-event dispatchers also call.
 */
public class VidAdmob {
    /**
     * Created on the first getInstance call and reused for the rest of the process.
     */
    private static VidAdmob instance;

    public static VidAdmob getInstance() {
        if (instance == null) {
            instance = new VidAdmob();
        }
        return instance;
    }

    /**
     * Starts the Mobile Ads SDK on the application context, which outlives any one activity.
     */
    public void init(Application application, List<String> testDeviceList) {
        MobileAds.initialize(application);
    }

    /**
     * Builds a fresh request on each call. The extras bundle is attached to the AdMob adapter, so
     * the max_ad_content_rating value from AppSettings.contentRating limits which ads can be
     * served.
     */
    private AdRequest getAdRequest() {
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", AppSettings.contentRating);
        return new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
    }

    public void loadBannerFragment(Activity activity, String id, FrameLayout adContainer, ShimmerFrameLayout containerShimmer) {
        // The shimmer shows first and stays until BannerListener hides it, whether the load
        // succeeds or fails.
        containerShimmer.setVisibility(View.VISIBLE);
        containerShimmer.startShimmer();
        // Each call makes a new AdView sized as a standard banner. It goes into adContainer only
        // once it has loaded, so a failed load never shows an empty banner.
        AdView adView = new AdView(activity);
        adView.setAdUnitId(id);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdListener(new BannerListener(adView, adContainer, containerShimmer));
        adView.loadAd(getAdRequest());
    }

    /**
     * Answers through callback: a loaded ad arrives in the forNativeAd lambda, and a failure
     * arrives through NativeListener.
     */
    public void loadNativeAd(Activity activity, String id, AproAdCallback callback) {
        new AdLoader.Builder(activity, id)
                .forNativeAd(nativeAd -> {
                    // The paid-event listener is set before the ad is handed on, so it is already
                    // in place when the caller shows the ad.
                    nativeAd.setOnPaidEventListener(new NativeAdPaidEventDispatcher(activity, id, nativeAd, 0));
                    callback.onUnifiedNativeAdLoaded(nativeAd);
                })
                .withAdListener(new NativeListener(callback))
                .build()
                .loadAd(getAdRequest());
    }

    /**
     * Loads a native ad ahead of time into AppSettings.nativeAd, for showNativeAdLang.
     */
    public void loadSmallNative(Activity activity, String id) {
        // Each success overwrites AppSettings.nativeAd, so only the latest loaded ad is kept. The
        // listener gets null views, so a failure has nothing visible to hide.
        new AdLoader.Builder(activity, id)
                .forNativeAd(nativeAd -> {
                    nativeAd.setOnPaidEventListener(new NativeAdPaidEventDispatcher(activity, id, nativeAd, 1));
                    AppSettings.nativeAd = nativeAd;
                })
                .withAdListener(new SmallNativeListener(null, null))
                .build()
                .loadAd(getAdRequest());
    }

    /**
     * Makes the same load as loadSmallNative, but shows the ad in frameLayout as soon as it
     * arrives. A failure hides frameLayout and shimmer.
     */
    public void loadSmallNativeShow(Activity activity, String id, FrameLayout frameLayout, ShimmerFrameLayout shimmer) {
        new AdLoader.Builder(activity, id)
                .forNativeAd(nativeAd -> {
                    nativeAd.setOnPaidEventListener(new NativeAdPaidEventDispatcher(activity, id, nativeAd, 1));
                    AppSettings.nativeAd = nativeAd;
                    showNativeAdLang(activity, shimmer, frameLayout, id);
                })
                .withAdListener(new SmallNativeListener(frameLayout, shimmer))
                .build()
                .loadAd(getAdRequest());
    }

    /**
     * Shows the native ad held in AppSettings.nativeAd in frameLayout.
     */
    public void showNativeAdLang(Activity activity, ShimmerFrameLayout shimmer, FrameLayout frameLayout, String id) {
        // Inflated with no parent and added after the container is emptied, so frameLayout only
        // ever holds this one ad view. AppSettings.nativeAd must already hold a loaded ad, because
        // populateUnifiedNativeAdView reads its headline, body and call to action.
        NativeAdView adView = (NativeAdView) LayoutInflater.from(activity).inflate(R.layout.custom_native_admob_free_size, null);
        populateUnifiedNativeAdView(AppSettings.nativeAd, adView);
        shimmer.stopShimmer();
        shimmer.setVisibility(View.GONE);
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
        frameLayout.setVisibility(View.VISIBLE);
    }

    public void populateUnifiedNativeAdView(NativeAd nativeAd, NativeAdView adView) {
        // The asset views are registered and filled before setNativeAd, which binds the ad to the
        // views already registered.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        adView.setNativeAd(nativeAd);
    }

    /**
     * Reports an ad's earnings to analytics.
     */
    public static void trackPaidEvent(Context context, String adUnitId, AdValue adValue) {
        // getValueMicros counts millionths of the currency unit, so dividing by 1000000.0 gives
        // the amount: 2500 micros is logged as 0.0025 in the reported currency.
        Bundle params = new Bundle();
        params.putString("ad_unit_id", adUnitId);
        params.putDouble("value", adValue.getValueMicros() / 1000000.0);
        params.putString("currency", adValue.getCurrencyCode());
        FirebaseAnalytics.getInstance(context).logEvent("paid_ad_impression", params);
    }

    /**
     * The banner listener: a loaded banner replaces the shimmer in its container, a failed one
     * hides both.
     */
    public static final class BannerListener extends AdListener {
        /**
         * The banner itself, added to adContainer only after it loads.
         */
        final AdView adView;
        final FrameLayout adContainer;
        final ShimmerFrameLayout containerShimmer;

        BannerListener(AdView adView, FrameLayout adContainer, ShimmerFrameLayout containerShimmer) {
            this.adView = adView;
            this.adContainer = adContainer;
            this.containerShimmer = containerShimmer;
        }

        @Override
        public void onAdLoaded() {
            containerShimmer.stopShimmer();
            containerShimmer.setVisibility(View.GONE);
            // Emptying the container first means a reload never stacks a second banner over an
            // older one.
            adContainer.removeAllViews();
            adContainer.addView(adView);
            adContainer.setVisibility(View.VISIBLE);
            adView.setOnPaidEventListener(new AdmobPaidEventDispatcher(0, this, adView));
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            containerShimmer.stopShimmer();
            containerShimmer.setVisibility(View.GONE);
            // The whole container is hidden, so the screen keeps no empty space for the missing
            // banner.
            adContainer.setVisibility(View.GONE);
        }

        /**
         * Takes the context and unit id from the AdView itself, so one handler serves every
         * banner.
         */
        public static void handleBannerPaidEvent(BannerListener listener, AdView adView, AdValue adValue) {
            VidAdmob.trackPaidEvent(adView.getContext(), adView.getAdUnitId(), adValue);
        }
    }

    /**
     * loadNativeAd's listener: a failed load goes to the caller's callback.
     */
    public static final class NativeListener extends AdListener {
        /**
         * Only failures pass through here; successes reach the callback in the forNativeAd lambda
         * of loadNativeAd.
         */
        final AproAdCallback callback;

        NativeListener(AproAdCallback callback) {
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

    /**
     * The small native ads' listener: a failed load hides the placeholder and its shimmer, when
     * there are any.
     */
    public static final class SmallNativeListener extends AdListener {
        final FrameLayout frameLayout;
        final ShimmerFrameLayout shimmer;

        SmallNativeListener(FrameLayout frameLayout, ShimmerFrameLayout shimmer) {
            this.frameLayout = frameLayout;
            this.shimmer = shimmer;
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            // Both views are null when loadSmallNative starts the load, so each is checked before
            // use.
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
}
