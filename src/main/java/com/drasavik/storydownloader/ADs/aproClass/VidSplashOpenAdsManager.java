/*
 * Loads and shows an AdMob app-open ad during the splash screen, then routes the user to the
 * language, main or permission screen. The constructor registers the instance for activity
 * callbacks and process lifecycle events. When the process comes to the foreground and the splash
 * has not yet navigated, showADs either starts a load or, if a fresh ad is held, shows a loading
 * dialog and displays the ad one second later. The load callback shows the ad itself if the splash
 * is still waiting, retries once with the alternate unit, and after a second failure schedules
 * navigation 3.5 seconds later. All state is static and shared: the held ad, its load time, the
 * latest activity and the flags that guard against overlapping loads, shows and navigation.
 */
package com.drasavik.storydownloader.ADs.aproClass;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.airbnb.lottie.LottieAnimationView;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.drasavik.storydownloader.AppSettings;
import com.drasavik.storydownloader.Helpers;
import com.drasavik.storydownloader.MyApplication;
import com.drasavik.storydownloader.R;
import com.drasavik.storydownloader.activityy.LanguageActivity;
import com.drasavik.storydownloader.activityy.MainActivity;
import com.drasavik.storydownloader.activityy.PermisionActivity;
import com.drasavik.storydownloader.activityy.SplashActivity;
import com.yandex.metrica.YandexMetrica;

import java.util.Date;

public class VidSplashOpenAdsManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    private static final String TAG = "SplashOpenAds---";
/**
 * Epoch milliseconds of the last successful load; isAdAvailable treats an ad older than four hours
 * as unavailable.
 */
public static long adsLoadingTime;
/**
 * Target for showing and navigating from the load callbacks; onActivityDestroyed sets it to null
 * whichever activity is destroyed.
 */
public static Activity latestActivity;
    public static MyApplication myApplication;
    /**
     * The held ad. It is cleared on dismissal and on a failed show, so the next showADs call
     * fetches a new one.
     */
    public static AppOpenAd Vid_appOpenAd = null;
    /**
     * Set on show and also on dismissal, and reset only by a failed show, so once an ad has been
     * shown, later showADs calls return early.
     */
    public static boolean isShowingSplashAd = false;
    public static boolean failToLoadAds = false;
    /**
     * True from the start of a load until either load callback runs; fetchAds refuses to start a
     * second load while it is set.
     */
    public static boolean splashIsLoadingAd = false;
    /**
     * Blocks showing from the load callback and blocks fallback navigation while the current
     * activity is paused.
     */
    public static boolean isActivityPaused = false;
    /**
     * Last registered instance; static code reaches the per-instance fallback handler and runnable
     * through it.
     */
    public static VidSplashOpenAdsManager splashOpenAds;

    /**
     * Fallback navigation posted after the second load failure; onActivityPaused removes it.
     */
    Handler splashHandler = null;
    Runnable splashRunnable;

    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

/**
 * Must run before any static method: fetchAds loads through the static myApplication, which this
 * assignment sets, and onAdFailedToLoad uses splashOpenAds.
 */
public VidSplashOpenAdsManager(MyApplication myApplication, Activity activity) {
    latestActivity = activity;
    splashOpenAds = this;
    this.myApplication = myApplication;
    myApplication.registerActivityLifecycleCallbacks(this);
    ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    Helpers.logAnalyticsEvent(MyApplication.analytics, "SplashAct_splashopen_init", "SplashAct_splashopen_init");

}

    public static boolean canCancelAnimation() {
        return true;
    }

    /**
     * Does nothing while a load is in flight or a fresh ad is held. The request carries the
     * configured maximum content rating as an AdMob extra, and the load uses the application, not
     * the activity, as context.
     */
    private static void fetchAds(@NonNull final Context context, @NonNull String adId) {
        if (splashIsLoadingAd || VidSplashOpenAdsManager.isAdAvailable()) {
            return;
        }
        splashIsLoadingAd = true;

        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", AppSettings.contentRating);

        AdRequest request = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
        Helpers.logAnalyticsEvent(MyApplication.analytics, "Splashopen_load_ad", "Splashopen_load_ad");
        AppOpenAd.load(myApplication, adId, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull AppOpenAd appOpenAd) {
                Vid_appOpenAd = appOpenAd;
                splashIsLoadingAd = false;
                failToLoadAds = false;
                adsLoadingTime = (new Date()).getTime();
                MyApplication.analytics.logEvent("Splashopen_adloaded", new Bundle());
                YandexMetrica.reportEvent("Splashopen_adloaded");
                // matches() is a whole-string regex match, so these flags count as set only when
                // they are exactly "yes". The ad is shown from here only if the splash is still
                // waiting, ads are not removed, online splash mode is off, and an activity is
                // known and not paused.
                if (!(AppSettings.onlineSplashAppOpen.matches("yes")) && !SplashActivity.navigated && !AppSettings.removeAds.matches("yes") && latestActivity != null && isAdAvailable() && !isActivityPaused) {
                    Helpers.logAnalyticsEvent(MyApplication.analytics, "Splashopen_show_from_load", "Splashopen_show_from_load");

                    VidSplashOpenAdsManager.showSplashAdIfAvailable(latestActivity, new VidSplashOpenAdsManager.OnShowAdCompleteListener() {
                        @Override
                        public void onShowAdComplete() {
                            SplashActivity.navigated = true;
                        }
                    });
                }
            }

            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                splashIsLoadingAd = false;
                failToLoadAds = true;
                MyApplication.analytics.logEvent("Splashopen_failed_load" + loadAdError.getCode(), new Bundle());
                YandexMetrica.reportEvent("Splashopen_failed_load" + loadAdError.getCode());

                // The first failure marks splashAdRetried and retries once with the alternate unit
                // id. Any later failure takes the else branch and falls back to navigation.
                if (!AppSettings.splashAdRetried) {
                    AppSettings.splashAdRetried = true;
                    splashIsLoadingAd = false;
                    showADs(AppSettings.appOpenAdUnitIdAlt);
                } else {
                    // The runnable rechecks every condition when it fires, 3500 ms later, because
                    // the splash may have navigated, been paused or shown the no-internet state in
                    // the meantime.
                    splashOpenAds.splashHandler = new Handler();
                    splashOpenAds.splashRunnable = new Runnable() {
                        @Override
                        public void run() {
                            if (!AppSettings.onlineSplashAppOpen.matches("yes") && !SplashActivity.navigated && !isActivityPaused && !AppSettings.removeAds.matches("yes") && latestActivity != null && !SplashActivity.noInternetShown) {
                                SplashActivity.navigated = true;
                                Helpers.logAnalyticsEvent(MyApplication.analytics, "Splashopen_intent_from_fail", "Splashopen_intent_from_fail");

                                openNextScreen(latestActivity);
                            }
                        }
                    };
                    splashOpenAds.splashHandler.postDelayed(splashOpenAds.splashRunnable, 3500);
                }
            }
        });
    }

    /**
     * Shows or fetches against latestActivity with an empty completion listener;
     * onMoveToForeground and the retry path call it.
     */
    public static void showADs(String adId) {
        Helpers.logAnalyticsEvent(MyApplication.analytics, "Splashopen_showif_moveto", "Splashopen_showif_moveto");
        showADs(latestActivity, adId, () -> {
        });
    }

    /**
     * Checks run in order: offline returns silently, an ad already showing returns, and with no
     * fresh ad a load starts instead, leaving the load callback to show or navigate.
     */
    private static void showADs(@NonNull final Activity activity, @NonNull String adId, final OnShowAdCompleteListener onShowAdCompleteListener) {
        if (!AppSettings.isNetworkAvailable(activity)) {
            return;
        }
        if (isShowingSplashAd) {
            return;
        }
        if (!isAdAvailable()) {
            fetchAds(activity, adId);
            return;
        }

        // If the loading dialog cannot be built, the flow continues without it.
        Dialog dialog = null;
        try {
            dialog = new AdsLoadingDialog(activity, R.style.AppTheme);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // a dialog that could not be created is simply skipped
            if (dialog != null && !dialog.isShowing() && !AppSettings.hasConsent)
                dialog.show();
        } catch (Exception e) {
            // If showing the dialog throws, the method returns and the ad is not shown.
            return;
        }
        final Dialog finalDialog = dialog;
        // The one-second delay gives the loading dialog time to appear before the full-screen ad
        // covers it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                Helpers.logAnalyticsEvent(MyApplication.analytics, "Splashopen_showif_avail", "Splashopen_showif_avail");

                FullScreenContentCallback fullScreenContentCallback =
                        new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Vid_appOpenAd = null;
                                if (!activity.isFinishing()) {
                                    if (finalDialog != null && finalDialog.isShowing()) {
                                        finalDialog.dismiss();
                                    }
                                }
                                if (AppSettings.splashCloseTimer.matches("yes")) {
                                    Gl_inter_ads.startCooldownTimer();
                                }
                                AppSettings.isPurchased = true;
                                isShowingSplashAd = true;
                                MyApplication.analytics.logEvent("Splashopen_ad_closed", new Bundle());
                                YandexMetrica.reportEvent("Splashopen_ad_closed");
                                // Routes 50 ms after dismissal, in the same way as openNextScreen,
                                // except that consent stops the language screen from opening.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        SplashActivity.navigated = true;
                                        // If isLoadingAds is set, this pass clears it and does not
                                        // navigate.
                                        if (!AppSettings.isLoadingAds) {
                                            AppSettings.isAdShowing = true;
                                            if (!SplashActivity.languageSelected) {
                                                Boolean hasConsent = AppSettings.hasConsent;
                                                if (hasConsent) {
                                                    return;
                                                }
                                                Intent intent = new Intent(activity, LanguageActivity.class)
                                                        .putExtra("fromsplash", true);
                                                activity.startActivity(intent);
                                            } else if (VidSplashOpenAdsManager.permissionAlreadyGranted(activity)) {
                                                Intent intent = new Intent(activity, MainActivity.class);
                                                activity.startActivity(intent);
                                            } else {
                                                Intent intent = new Intent(activity, PermisionActivity.class)
                                                        .putExtra("fromsplash", true);
                                                activity.startActivity(intent);
                                            }
                                            activity.finish();
                                        } else {
                                            AppSettings.isLoadingAds = false;
                                        }
                                    }
                                }, 50);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // A failed show releases the ad and the showing flag, then falls
                                // back to navigation below if the splash is neither paused nor
                                // already navigated.
                                Vid_appOpenAd = null;
                                isShowingSplashAd = false;
                                MyApplication.analytics.logEvent("Splashopen_failed_toshow" + adError.getCode(), new Bundle());
                                YandexMetrica.reportEvent("Splashopen_failed_toshow" + adError.getCode());
                                if (!activity.isFinishing()) {
                                    if (finalDialog != null && finalDialog.isShowing()) {
                                        finalDialog.dismiss();
                                    }
                                }
                                if (!isActivityPaused && !SplashActivity.navigated) {
                                    SplashActivity.navigated = true;
                                    openNextScreen(activity);
                                }
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                isShowingSplashAd = true;
                                AppSettings.isPurchased = true;
                                Helpers.logAnalyticsEvent(MyApplication.analytics, "Splashopen_Showed_full", "Splashopen_Showed_full");

                            }
                        };

                // The callback is attached only if the ad was not cleared during the one-second
                // delay.
                if(Vid_appOpenAd != null){
                    Vid_appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                }
                // SplashActivity's static views may be null once that activity is gone, so the
                // animation is stopped only when the animation view exists.
                LottieAnimationView lottieAnim = SplashActivity.lottieAnim;
                if (lottieAnim != null) {
                    // stop the splash animation before the ad is shown
                    lottieAnim.cancelAnimation();
                    SplashActivity.logoImage.clearAnimation();
                    if (canCancelAnimation()) {
                        SplashActivity.logoImage.animate().cancel();
                    }
                }
                AppSettings.isAdShowing = false;
                Boolean hasConsent = AppSettings.hasConsent;
                // With consent set, or with the ad cleared during the delay (a failed show or a
                // dismissal), the ad is not shown, and no callback will navigate.
                if (!hasConsent && Vid_appOpenAd != null)
                    Vid_appOpenAd.show(activity);
            }
        }, 1000);
    }

    public static void showSplashAdIfAvailable(@NonNull Activity activity, @NonNull VidSplashOpenAdsManager.OnShowAdCompleteListener onShowAdCompleteListener) {
        showADs(activity, AppSettings.appOpenAdUnitId, onShowAdCompleteListener);
    }

    /**
     * Example: with numHours 4 the limit is 14,400,000 ms, so an ad loaded 3 h 59 min ago passes
     * and one loaded 4 h ago fails. If nothing was ever loaded, adsLoadingTime is 0 and the
     * difference is far larger than the limit.
     */
    private static boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - adsLoadingTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    /**
     * Both the held ad and its age count; a stale ad is treated as absent, so fetchAds replaces
     * it.
     */
    public static boolean isAdAvailable() {
        return Vid_appOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Points the static reference back at this instance each time an activity is created.
        splashOpenAds = this;
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // latestActivity follows the most recently started or resumed activity. The load callbacks show
        // ads and navigate from it.
        latestActivity = activity;
        if (latestActivity != null) {
            Helpers.logAnalyticsEvent(MyApplication.analytics, "Splashopen_act_start", "Splashopen_act_start");
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        latestActivity = activity;
        // Resuming clears the pause flag but does not re-post fallback navigation that
        // onActivityPaused removed.
        isActivityPaused = false;
        Helpers.logAnalyticsEvent(MyApplication.analytics, "Splashopen_onActivityResumed", "Splashopen_onActivityResumed");

    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        // Pausing cancels pending fallback navigation so the next screen is not opened while the
        // app is in the background.
        isActivityPaused = true;
        latestActivity = activity;
        if (splashHandler != null && splashRunnable != null)
            splashHandler.removeCallbacks(splashRunnable);
        Helpers.logAnalyticsEvent(MyApplication.analytics, "Splashopen_onActivityPaused", "Splashopen_onActivityPaused");
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
        Helpers.logAnalyticsEvent(MyApplication.analytics, "Splashopen_onActivityStopped", "Splashopen_onActivityStopped");
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
// Until another activity starts, load callbacks see null and neither show the ad nor navigate.
latestActivity = null;
        Helpers.logAnalyticsEvent(MyApplication.analytics, "Splashopen_onActivityDestroyed", "Splashopen_onActivityDestroyed");
    }

    /**
     * Routes to LanguageActivity when no language is chosen, to MainActivity when permissions are
     * already granted, and otherwise to PermisionActivity, then finishes the given activity. If
     * isLoadingAds is set, nothing opens and the flag is cleared instead.
     */
    private static void openNextScreen(Activity activity) {
        if (!AppSettings.isLoadingAds) {
            AppSettings.isAdShowing = true;
            if (!SplashActivity.languageSelected) {
                Intent intent = new Intent(activity, LanguageActivity.class)
                        .putExtra("fromsplash", true);
                activity.startActivity(intent);
            } else if (VidSplashOpenAdsManager.permissionAlreadyGranted(activity)) {
                Intent intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
            } else {
                Intent intent = new Intent(activity, PermisionActivity.class)
                        .putExtra("fromsplash", true);
                activity.startActivity(intent);
            }
            activity.finish();
        } else {
            AppSettings.isLoadingAds = false;
        }
    }

    /**
     * On API 33 and up it needs image, video and notification permissions; below that it needs
     * read and write external storage. Every permission in the set must be granted for true.
     */
    public static boolean permissionAlreadyGranted(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            int readStorage = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_IMAGES);
            int readVideos = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_VIDEO);
            int notification = ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS);
            if (readStorage == PackageManager.PERMISSION_GRANTED && readVideos == PackageManager.PERMISSION_GRANTED
                    && notification == PackageManager.PERMISSION_GRANTED
            ) {

                return true;
            } else {
                return false;
            }
        } else {
            int readStorage = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE);
            int writeStorage = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            if (readStorage == PackageManager.PERMISSION_GRANTED && writeStorage == PackageManager.PERMISSION_GRANTED) {

                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Runs on the process ON_START event, when the app's first activity starts or the app returns
     * from the background, and tries to show the ad only while the splash has not navigated.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        splashOpenAds = this;
        if (!SplashActivity.navigated) {
            showADs(AppSettings.appOpenAdUnitId);
        }
        if (MyApplication.analytics != null)
            Helpers.logAnalyticsEvent(MyApplication.analytics, "Splashopen_movetoforeground", "Splashopen_movetoforeground");

    }
}
