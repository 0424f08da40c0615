/*
 * Preloads an AdMob app-open ad and shows it each time the app as a whole comes back to the
 * foreground. The process-wide ON_START calls showAdIfAvailable. That method puts up a loader
 * dialog, waits one second and shows the ad on the tracked current activity. Dismissing or failing
 * the ad clears it and fetches the next one. Activity callbacks keep currentActivity up to date,
 * toggle AppSettings.isAdClosed for the interstitial code and set the static isShowingAppAd block.
 * Interstitials and the lock screen raise the same block, so no app-open ad shows over them. An ad
 * counts as available only within four hours of loading.
 */
package com.drasavik.storydownloader.ADs.aproClass;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.drasavik.storydownloader.AppSettings;
import com.drasavik.storydownloader.Helpers;
import com.drasavik.storydownloader.MyApplication;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.Date;

public class VidAppOpenManagerClass implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    private static final String TAG = VidAppOpenManagerClass.class.getSimpleName();

    /**
     * The activity the loader and the ad attach to. It is set on start and resume and cleared when
     * any activity is destroyed.
     */
    private Activity currentActivity;
    /**
     * Replaced on every fetch that actually loads.
     */
    private AppOpenAd.AppOpenAdLoadCallback appOpenAdLoadCallback;
    private MyApplication myApplication;
    /**
     * Static, so any instance sees the same ad; null means nothing is loaded.
     */
    public static AppOpenAd vidappOpenAd;

    /**
     * Epoch time in milliseconds of the last successful load; 0 until then.
     */
    private long adsApploadTime = 0;

    /**
     * Shared block flag: while it is true, showAdIfAvailable only fetches. It is raised by a
     * showing app-open ad, by Gl_inter_ads, by the lock screen and by a stop with the screen off.
     */
    public static boolean isShowingAppAd = false;

    /**
     * Screen state seen at the most recent activity stop.
     */
    public static boolean isScreenOnAtStop = false;


    /**
     * True from the moment an app-open ad shows until it is dismissed. It allows a stop with the
     * screen on to lift isShowingAppAd.
     */
    private boolean Vid_adShow_Not = false;

    /**
     * Registers for both per-activity callbacks and the process-wide lifecycle; the process
     * lifecycle is what drives onStart.
     */
    public VidAppOpenManagerClass(MyApplication myApplication, Activity appopen_splash) {
        this.myApplication = myApplication;
        this.myApplication.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);

        if (MyApplication.f != null) {
            Helpers.logAnalyticsEvent(MyApplication.f, "appopen_init", "appopen_init");
        }
    }


    /**
     * Records that isShowingAppAd was raised by the lock screen or a screen-off stop, so that
     * unlocking lifts only that block.
     */
    private boolean Vid_checkads = false;

    /**
     * While the keyguard is up, the block is raised. Once it is unlocked, the block is cleared
     * only if the lock path raised it, so a block held by a showing ad stays.
     */
    private void checkPhoneScreenLocked() {

        KeyguardManager keyguardManager = (KeyguardManager) MyApplication.d.getApplicationContext().getSystemService(Context.KEYGUARD_SERVICE);
        if (keyguardManager.isKeyguardLocked()) {
            Vid_checkads = true;
            isShowingAppAd = true;

        } else {
            if (Vid_checkads) {
                Vid_checkads = false;
                isShowingAppAd = false;
            }
        }
    }

    /**
     * Does nothing while a usable ad is held, so repeated calls do not stack loads. An ad older
     * than four hours is replaced.
     */
    public void fetchAd(final String appopen_id) {
        if (isAdAvailable()) {
            return;
        }

        if (MyApplication.f != null) {
            Helpers.logAnalyticsEvent(MyApplication.f, "appopen_fetch_ad", "appopen_fetch_ad");
        }

        // A failed load only logs, so vidappOpenAd keeps whatever it held before.
        appOpenAdLoadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
            @Override
            public void onAdLoaded(AppOpenAd ad) {
                vidappOpenAd = ad;
                // Start time for the four-hour age check.
                adsApploadTime = new Date().getTime();

                if (MyApplication.f != null) {
                    Helpers.logAnalyticsEvent(MyApplication.f, "appopen__ad_loaded", "appopen__ad_loaded");
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                if (MyApplication.f != null) {
                    Helpers.logAnalyticsEvent(MyApplication.f, "appopen__failed_load", "appopen__failed_load");
                }
            }
        };

        AdRequest request = getAdRequest();
        // Loads against the application context in portrait, so loading does not depend on which
        // activity is current.
        AppOpenAd.load(myApplication, appopen_id, request,
                AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, appOpenAdLoadCallback);
    }

    private AdRequest getAdRequest() {
        Bundle extras = new Bundle();
        // Uses the same content-rating extra as the interstitial requests.
        extras.putString("max_ad_content_rating", AppSettings.contentRating);


        return new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
    }

    /**
     * Example: an ad loaded 3 hours ago gives 10,800,000 ms, below 4 × 3,600,000 = 14,400,000, so
     * the result is true; at 5 hours it is false.
     */
    private boolean wasLoadTimeLessThanNHoursAgo(long numHours) {
        long dateDifference = (new Date()).getTime() - this.adsApploadTime;
        long numMilliSecondsPerHour = 3600000;
        return (dateDifference < (numMilliSecondsPerHour * numHours));
    }

    public boolean isAdAvailable() {
        return vidappOpenAd != null && wasLoadTimeLessThanNHoursAgo(4);
    }

    /**
     * Runs when the app as a whole comes to the foreground, not on every activity switch. The show
     * decision runs before the lock check, so a start that lifts the lock block does not itself
     * show an ad.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        showAdIfAvailable();
        checkPhoneScreenLocked();
    }

    /**
     * Reused across calls; its dismiss listener resets it to null.
     */
    AppOpenAdsLoadDialog finalDialog;

    public void showAdIfAvailable() {
        // Both branches end in a fetch. Here the fetch comes after the ad is dismissed or fails;
        // in the else branch it happens at once.
        if (!isShowingAppAd && isAdAvailable()) {
            // Any exception while creating or showing the loader returns before the ad is
            // scheduled.
            try {

                if (finalDialog == null) {
                    finalDialog = new AppOpenAdsLoadDialog(currentActivity);
                }

                finalDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

                    @Override
                    public void onDismiss(DialogInterface arg0) {
                        finalDialog = null;
                    }
                });

                // No loader is shown over a finishing activity, but the ad is still scheduled.
                if (!currentActivity.isFinishing()) {
                    if (!finalDialog.isShowing()) {
                        finalDialog.show();
                    }
                }
            } catch (Exception e) {
                return;
            }

            // The ad shows one second later on the calling thread's looper. currentActivity and
            // vidappOpenAd are read again at that point and may have changed in the meantime.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {

                    if (MyApplication.f != null) {
                        Helpers.logAnalyticsEvent(MyApplication.f, "appopen_show_ad_if", "appopen_show_ad_if");
                    }

                    FullScreenContentCallback fullScreenContentCallback =
                            new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // A dismissed ad is used up: clear it, remove the loader and
                                    // preload the next one, using AppSettings.appOpenResumeAdUnitId as the
                                    // unit id.
                                    Vid_adShow_Not = false;
                                    vidappOpenAd = null;
                                    isShowingAppAd = false;

                                    if (finalDialog != null && finalDialog.isShowing()) {

                                        finalDialog.dismiss();
                                        finalDialog = null;
                                    }
                                    fetchAd(AppSettings.appOpenResumeAdUnitId);

                                    if (MyApplication.f != null) {
                                        Helpers.logAnalyticsEvent(MyApplication.f, "appopen_ad_dismiss", "appopen_ad_dismiss");
                                    }
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // An ad that cannot show is dropped like a dismissed one: the
                                    // loader goes and the next one is preloaded.
                                    vidappOpenAd = null;
                                    if (finalDialog != null && finalDialog.isShowing()) {
                                        finalDialog.dismiss();
                                        finalDialog = null;
                                    }
                                    fetchAd(AppSettings.appOpenResumeAdUnitId);

                                    if (MyApplication.f != null) {
                                        Helpers.logAnalyticsEvent(MyApplication.f, "appopen_failed_to_show", "appopen_failed_to_show");
                                    }
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Marks the ad as on screen, so a new start cannot show a
                                    // second one, and lets a screen-on stop lift the block later.
                                    isShowingAppAd = true;
                                    Vid_adShow_Not = true;
                                    if (MyApplication.f != null) {
                                        Helpers.logAnalyticsEvent(MyApplication.f, "appopen_show_full", "appopen_show_full");
                                    }
                                }
                            };
                    if (vidappOpenAd != null) {
                        vidappOpenAd.show(currentActivity);
                        vidappOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
                    }
                }
            }, 1000);
        } else {
            // Nothing is shown here. fetchAd returns early when a fresh ad is already held, so
            // this loads only when needed.
            fetchAd(AppSettings.appOpenResumeAdUnitId);
            if (MyApplication.f != null) {
                Helpers.logAnalyticsEvent(MyApplication.f, "appopen_reload_ad", "appopen_reload_ad");
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    /**
     * A resume clears isAdClosed, which lets Gl_inter_ads show the interstitials it loads.
     */
    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
        AppSettings.isAdClosed = false;
        if (MyApplication.f != null) {
            Helpers.logAnalyticsEvent(MyApplication.f, "appopen_onActivityResumed", "appopen_onActivityResumed");
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // A stop with the screen off blocks later ads until a start with the keyguard unlocked. A
        // stop with the screen on re-allows them, but only after an app-open ad has shown.
        PowerManager pm = (PowerManager) activity.getSystemService(Context.POWER_SERVICE);
        // isInteractive is false when the screen is off or the device is going to sleep.
        boolean isScreenOn = pm.isInteractive(); // check if screen is on
        isScreenOnAtStop = isScreenOn;

        if (isScreenOnAtStop) {

            if (Vid_adShow_Not) {
                isShowingAppAd = false;
            }

        } else {
            // Vid_checkads lets the next start with the keyguard unlocked clear the block.
            Vid_checkads = true;
            isShowingAppAd = true;
        }

    }

    /**
     * From this pause until the next resume, Gl_inter_ads keeps newly loaded interstitials
     * unshown.
     */
    @Override
    public void onActivityPaused(Activity activity) {
        AppSettings.isAdClosed = true;

        if (MyApplication.f != null) {
            Helpers.logAnalyticsEvent(MyApplication.f, "appopen_onActivityPaused", "appopen_onActivityPaused");
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Cleared when any activity is destroyed, even one that is no longer current, so a start
        // or resume has to set it again before an ad can show.
        currentActivity = null;
    }

    /**
     * Cancelling the loader triggers its dismiss listener, which resets finalDialog to null.
     */
    @Override
    public void onActivityPostDestroyed(Activity activity) {
        Application.ActivityLifecycleCallbacks.super.onActivityPostDestroyed(activity);
        if (finalDialog != null && finalDialog.isShowing()) {
            finalDialog.cancel();
        }
    }

}
