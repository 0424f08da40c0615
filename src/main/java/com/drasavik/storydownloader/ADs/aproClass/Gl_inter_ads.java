/*
 * Loads and shows AdMob interstitials under a frequency policy kept entirely in static fields.
 * GoogleIntrestial decides whether to load. It stops once ginter_max_inter_ads_show ads have
 * shown. After the first shown ad, it also needs more than ginter_gapbetweentwointer calls and an
 * expired cooldown. A fresh load puts up a shared loader dialog, shows the ad through
 * googleinter_show and retries once with AppSettings.interstitialAdUnitId if the load fails. It
 * reports back through onAdsClose when a request is skipped, the retry fails, or the ad fails to
 * show or is dismissed. It raises VidAppOpenManagerClass.isShowingAppAd to hold back app-open ads,
 * and it reads AppSettings.isAdClosed so it does not show into a paused activity.
 */
package com.drasavik.storydownloader.ADs.aproClass;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.WindowManager;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.drasavik.storydownloader.AppSettings;
import com.drasavik.storydownloader.R;
import com.yandex.metrica.YandexMetrica;

public class Gl_inter_ads {

    public static String Ads_LOG = Gl_inter_ads.class.getName();

    /**
     * Holds the last loaded interstitial. It is set on load, set to null when a load or show
     * fails, and read by googleinter_show.
     */
    public static InterstitialAd google_interads;
    /**
     * True during the cooldown that follows a dismissed interstitial. While it is true, new fresh
     * requests close at once without loading.
     */
    public static boolean google_inter_show_time = false;
    /**
     * Cooldown length in milliseconds: 40000 is 40 seconds.
     */
    public static int ginter_CountDownTimer = 40000; // millisecond

    /**
     * Raises google_inter_show_time for ginter_CountDownTimer milliseconds. The one-second ticks
     * do nothing; only onFinish clears the flag.
     */
    public static void startCooldownTimer() {
        YandexMetrica.reportEvent("googleinter_timer start");

        google_inter_show_time = true;

        new CountDownTimer(ginter_CountDownTimer, 1000) {
            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                google_inter_show_time = false;
            }
        }.start();
    }

    /**
     * The gap between interstitials once one has shown. google_ads_click must exceed it, so with 2
     * the third call after a shown ad is the first that may load.
     */
    public static int ginter_gapbetweentwointer = 2;
    /**
     * Becomes true when the first interstitial shows. It switches GoogleIntrestial from the
     * cooldown-only rule to the click-counting rule.
     */
    public static boolean val_first_time = false;
    /**
     * Counts calls on the gap path. A fresh load that puts up a new loader resets it to 0.
     */
    public static int google_ads_click = 0;
    /**
     * One loader dialog shared by all calls. A new request dismisses the old one before replacing
     * it.
     */
    public static Dialog dialog = null;

    /**
     * Tells the caller it may continue, whether or not an ad was shown.
     */
    public interface onAdsClose {
        void Close_IsAds();
    }


    /**
     * Returns true only when an active network exists and is connected. A null NetworkInfo, as
     * when there is no network, gives false.
     */
    public static boolean isOnline(Activity mactivity) {
        final ConnectivityManager conMgr =
                (ConnectivityManager) mactivity.getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo activeNetwork = conMgr.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null &&
                activeNetwork.isConnected();
        return isConnected;
    }

    /**
     * Number of interstitials shown in this process, counted in onAdShowedFullScreenContent.
     */
    public static int Origional_ads_show = 0;
    /**
     * Cap on shown interstitials per process. Once Origional_ads_show reaches it, every call
     * closes at once.
     */
    public static int ginter_max_inter_ads_show = 2;
    /**
     * Holds the latest caller's listener. The ad callbacks read this static field rather than
     * their own argument, so a newer call receives the close from an older load that is still in
     * flight.
     */
    public static onAdsClose onAdsCloseListener;

    /**
     * Set to true when a load or show fails, and back to false on a successful load.
     */
    public static boolean ads_load_error = false;

    /**
     * inter_fail is 0 for a fresh request and 1 for the single retry made from onAdFailedToLoad.
     * Only a 0 call puts up the loader dialog.
     */
    public static void GoogleIntrestial(Activity mactivity, final String Google_inter_id, final int inter_fail, onAdsClose onAdsCloseListener) {
        YandexMetrica.reportEvent("googleinter_first_call");

        Gl_inter_ads.onAdsCloseListener = onAdsCloseListener;

        // Example: with the cap at 2, after two shown ads every later call goes straight to the
        // close callback and nothing is loaded.
        if (Origional_ads_show == ginter_max_inter_ads_show) {
            onAdsCloseListener.Close_IsAds();

        } else {

            // After the first shown ad, each call adds one click. With the gap at 2, calls one and
            // two close at once and call three loads. If the cooldown is still running, the count
            // keeps growing until a call arrives after it ends.
            if (val_first_time) {

                google_ads_click++;
                // The retry (inter_fail 1) loads again whatever the gap, since its loader is up.
                if (inter_fail == 1 || google_ads_click > ginter_gapbetweentwointer && !google_inter_show_time) {

                    // Only a fresh request resets the counter and replaces the loader. The retry
                    // keeps the dialog that is already showing.
                    if (inter_fail == 0) {

                        if (dialog != null) {
                            dialog.dismiss();
                            dialog = null;
                        }

                        google_ads_click = 0;
                        // A transparent loader that fills the window and cannot be cancelled, so
                        // it stays until an ad callback dismisses it.
                        dialog = new Dialog(mactivity, R.style.AppTheme);
                        dialog.getWindow().setBackgroundDrawable(
                                new ColorDrawable(Color.TRANSPARENT));
                        dialog.getWindow().setBackgroundDrawable(
                                new ColorDrawable(Color.TRANSPARENT));

                        dialog.getWindow().setLayout(
                                WindowManager.LayoutParams.MATCH_PARENT,
                                WindowManager.LayoutParams.MATCH_PARENT);

                        dialog.setContentView(R.layout.ads_loader);
                        dialog.setCancelable(false);
                        dialog.show();

                    }
                } else {
                    // A skipped call: the caller continues without an ad and nothing loads.
                    onAdsCloseListener.Close_IsAds();

                    return;
                }
            } else {

                // Before any ad has shown, the cooldown is the only gate; clicks are not counted.
                if (google_inter_show_time) {
                    onAdsCloseListener.Close_IsAds();

                    return;
                }

                // Same loader as on the gap path, but google_ads_click is left unchanged.
                if (inter_fail == 0) {

                    if (dialog != null) {
                        dialog.dismiss();
                        dialog = null;

                    }
                    dialog = new Dialog(mactivity, R.style.AppTheme);
                    dialog.getWindow().setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));
                    dialog.getWindow().setBackgroundDrawable(
                            new ColorDrawable(Color.TRANSPARENT));

                    dialog.getWindow().setLayout(
                            WindowManager.LayoutParams.MATCH_PARENT,
                            WindowManager.LayoutParams.MATCH_PARENT);

                    dialog.setContentView(R.layout.ads_loader);
                    dialog.setCancelable(false);
                    dialog.show();

                }
            }


            // Caps ad content at AppSettings.contentRating through the max_ad_content_rating
            // network extra.
            Bundle extras = new Bundle();
            extras.putString("max_ad_content_rating", AppSettings.contentRating);


            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
            // The load runs asynchronously. Every later change to the dialog, the counters and the
            // listener happens in the callbacks below.
            InterstitialAd.load(mactivity, Google_inter_id, adRequest,
                    new InterstitialAdLoadCallback() {
                        @Override
                        public void onAdLoaded(InterstitialAd interstitialAd) {
                            ads_load_error = false;
                            google_interads = interstitialAd;

                            YandexMetrica.reportEvent("googleinter_first_load_sucess");

                            // isAdClosed is true from an activity pause until the next resume. An
                            // ad that loads during that time is kept in google_interads but not
                            // shown, and only the loader is removed.
                            if (!AppSettings.isAdClosed)
                                googleinter_show(mactivity);
                            else {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                            }

                            google_interads.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Clearing the flag lets app-open ads show again. The cooldown
                                    // starts before the caller is told to continue.
                                    VidAppOpenManagerClass.isShowingAppAd = false;

                                    YandexMetrica.reportEvent("googleinter_firstad_dismiss");

                                    startCooldownTimer();
                                    Gl_inter_ads.onAdsCloseListener.Close_IsAds();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    YandexMetrica.reportEvent("googleinter_firstad_fail" + adError.getCode());

                                    if (dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }
                                    // A failed show drops the ad, lets app-open ads show again and
                                    // still reports close, so the caller always proceeds.
                                    VidAppOpenManagerClass.isShowingAppAd = false;
                                    google_interads = null;
                                    ads_load_error = true;
                                    Gl_inter_ads.onAdsCloseListener.Close_IsAds();

                                }

                                @Override
                                public void onAdShowedFullScreenContent() {

                                    YandexMetrica.reportEvent("googleinter_firstad_show");

                                    if (dialog != null && dialog.isShowing()) {
                                        dialog.dismiss();
                                    }

                                    // The first show flips the click-counting rule on, counts
                                    // toward the cap and holds back app-open ads until the ad is
                                    // dismissed or fails.
                                    val_first_time = true;
                                    Origional_ads_show++;
                                    VidAppOpenManagerClass.isShowingAppAd = true;

                                }
                            });
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {

                            YandexMetrica.reportEvent("googleinter_firstad_fail" + loadAdError.getCode());

                            google_interads = null;
                            ads_load_error = true;
                            // A fresh request retries once as inter_fail 1, using
                            // AppSettings.interstitialAdUnitId rather than Google_inter_id. If
                            // that retry also fails, the loader is removed and the caller is told
                            // to continue.
                            if (inter_fail == 0) {
                                GoogleIntrestial(mactivity, AppSettings.interstitialAdUnitId, 1, Gl_inter_ads.onAdsCloseListener);

                            } else if (inter_fail == 1) {

                                Gl_inter_ads.onAdsCloseListener.Close_IsAds();

                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }

                            }

                        }
                    });

        }

    }


    /**
     * Shows the stored interstitial if there is one and marks an ad as showing, so
     * showAdIfAvailable will not start an app-open ad over it. With no stored ad, it does nothing.
     */
    public static void googleinter_show(final Activity mactivity) {
        YandexMetrica.reportEvent("googleinter_show");

        if (google_interads != null) {
            google_interads.show(mactivity);
            VidAppOpenManagerClass.isShowingAppAd = true;
        }
    }

}
