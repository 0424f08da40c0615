/*
 * Applies a remote ad configuration to the app's static settings and then acts on it.
 * parseAdsConfig walks every data entry's config list of key/value pairs and copies each known key
 * into a field of AppSettings or Gl_inter_ads. Most ad unit ids and splash flags are also
 * persisted through AppSettings.instance under the same key name. After each entry's list, it
 * marks the first load, may preload a small native ad and may show the update dialog. It then logs
 * a success event, cancels the pending splash runnable and may rebuild the splash app-open
 * manager. The static activity must be set before any of this runs, because every storage write,
 * the dialog and the ad loads use it as their context.
 */
package com.drasavik.storydownloader;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.WindowManager;

import com.drasavik.storydownloader.ADs.Serverdata.VIdAdsApi;
import com.drasavik.storydownloader.ADs.aproClass.Gl_inter_ads;
import com.drasavik.storydownloader.ADs.aproClass.VidSplashOpenAdsManager;
import com.drasavik.storydownloader.ADs.aproClass.admobClass.VidAdmob;
import com.drasavik.storydownloader.activityy.SplashActivity;
import com.yandex.metrica.YandexMetrica;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AdsConfig {
    /**
     * Built with the no-argument constructor during class initialization, so it is bound to the
     * Looper of the thread that first touches AdsConfig. cancelSplashTimer removes splashRunnable
     * only from this handler, so a runnable posted to any other handler would keep running.
     */
    public static final Handler mainHandler = new Handler();
    public static boolean isDialogShowing = false;
    /**
     * Created on the first showUpdateDialog call and reused on every later call, so the content
     * view and window settings are applied again to the same Dialog each time.
     */
    public static Dialog updateDialog;
    public static VIdAdsApi adsApi;
    /**
     * Shared context for every AppSettings read and write, the update dialog, the native ad
     * preload and the splash manager. It must be non-null before parseAdsConfig or
     * showUpdateDialog runs, and isFinishing() is read on it before the dialog is shown.
     */
    public static Activity activity;
    /**
     * Appended to the analytics event name after parsing, so a value of 3 logs the event
     * VidAdsData_data_load_success_time3.
     */
    public static int loadTimeStamp;
    /**
     * Starts true and is set to false by cancelSplashTimer; no code here sets it back to true.
     */
    public static boolean canShowSplash = true;

    /**
     * Only read by cancelSplashTimer; while it is null, that method leaves both the handler and
     * canShowSplash untouched.
     */
    public static LoadingRunnable splashRunnable;

    /**
     * Expects {"data":[{"config":[{"key":...,"value":...}]}]}. A missing key or wrong type throws
     * JSONException, and an integer setting that is no number NumberFormatException; either stops
     * the whole parse. Entries applied before that point stay applied.
     */
    public static void parseAdsConfig(String jsonResponse) {
        try {
            JSONObject jsonObject = new JSONObject(jsonResponse);
            JSONArray ads = jsonObject.getJSONArray("data");
            // Each data entry gets a full pass: its config pairs are applied, then the steps after
            // the inner loop run. With two entries, the success event is logged twice and the
            // splash manager may be rebuilt twice.
            for (int j = 0; j < ads.length(); j++) {
                // getJSONObject and getJSONArray throw JSONException when the element is missing
                // or of another JSON type, which ends the whole parse.
                JSONObject dataEntry = ads.getJSONObject(j);
                JSONArray configEntries = dataEntry.getJSONArray("config");
                int l = configEntries.length();
                for (int i = 0; i < l; i++) {
                    JSONObject kv = configEntries.getJSONObject(i);
                    String k = kv.getString("key");
                    String v = kv.getString("value");

                    // First chain: ad unit ids, matched by exact, case-sensitive key. Each branch
                    // writes to storage only when the new value differs from the field it
                    // replaces, so resending an unchanged id costs no write. A key that matches
                    // neither chain is ignored.
                    if (k.equals("google_appopen")) {
                        if (v != null) {
                            v = kv.getString("value");
                            if (!AppSettings.appOpenResumeAdUnitId.equals(v)) {
                                AppSettings.appOpenResumeAdUnitId = v;
                                AppSettings.instance.writeString(activity, "google_appopen", AppSettings.appOpenResumeAdUnitId);
                            }
                        }
                    } else if (k.equals("google_splashopenads")) {
                        if (v != null) {
                            v = "" + kv.getString("value");
                            if (!v.equals(AppSettings.appOpenAdUnitId)) {
                                AppSettings.appOpenAdUnitId = v;
                                AppSettings.instance.writeString(activity, "google_splashopenads", AppSettings.appOpenAdUnitId);
                            }
                        }
                    } else if (k.equals("google_splashopenads_extra")) {
                        if (v != null) {
                            v = "" + kv.getString("value");
                            if (!v.equals(AppSettings.appOpenAdUnitIdAlt)) {
                                AppSettings.appOpenAdUnitIdAlt = v;
                                AppSettings.instance.writeString(activity, "google_splashopenads_extra", AppSettings.appOpenAdUnitIdAlt);
                            }
                        }
                    } else if (k.equals("google_interstitial")) {
                        if (v != null) {
                            v = kv.getString("value");
                            if (!v.equals(AppSettings.interstitialAdUnitId)) {
                                AppSettings.interstitialAdUnitId = v;
                                AppSettings.instance.writeString(activity, "google_interstitial", AppSettings.interstitialAdUnitId);
                            }
                        }
                    } else if (k.equals("google_banner_finish")) {
                        if (v != null) {
                            v = kv.getString("value");
                            if (!v.equals(AppSettings.bannerAdUnitIdAlt)) {
                                AppSettings.bannerAdUnitIdAlt = v;
                                AppSettings.instance.writeString(activity, "google_banner_finish", AppSettings.bannerAdUnitIdAlt);
                            }
                        }
                    } else if (k.equals("google_banner_private")) {
                        if (v != null) {
                            v = kv.getString("value");
                            if (!v.equals(AppSettings.bannerAdUnitId2)) {
                                AppSettings.bannerAdUnitId2 = v;
                                AppSettings.instance.writeString(activity, "google_banner_private", AppSettings.bannerAdUnitId2);
                            }
                        }
                    } else if (k.equals("google_banner_wp_status")) {
                        if (v != null) {
                            v = kv.getString("value");
                            if (!v.equals(AppSettings.bannerAdUnitId2Alt)) {
                                AppSettings.bannerAdUnitId2Alt = v;
                                AppSettings.instance.writeString(activity, "google_banner_wp_status", AppSettings.bannerAdUnitId2Alt);
                            }
                        }
                    } else if (k.equals("google_banner_history")) {
                        if (v != null) {
                            v = kv.getString("value");
                            if (!v.equals(AppSettings.bannerAdUnitId)) {
                                AppSettings.bannerAdUnitId = v;
                                AppSettings.instance.writeString(activity, "google_banner_history", AppSettings.bannerAdUnitId);
                            }
                        }
                    } else if (k.equals("google_native")) {
                        if (v != null) {
                            v = kv.getString("value");
                            if (!v.equals(AppSettings.nativeAdUnitId2)) {
                                AppSettings.nativeAdUnitId2 = v;
                                AppSettings.instance.writeString(activity, "google_native", AppSettings.nativeAdUnitId2);
                            }
                        }
                    } else if (k.equals("google_native_exit")) {
                        if (v != null) {
                            v = kv.getString("value");
                            if (!v.equals(AppSettings.nativeAdUnitIdInApp3)) {
                                AppSettings.nativeAdUnitIdInApp3 = v;
                                AppSettings.instance.writeString(activity, "google_native_exit", AppSettings.nativeAdUnitIdInApp3);
                            }
                        }
                    } else if (k.equals("google_native_banner_lange")) {
                        if (v != null) {
                            v = kv.getString("value");
                            if (!v.equals(AppSettings.nativeAdUnitIdInApp1)) {
                                AppSettings.nativeAdUnitIdInApp1 = v;
                                AppSettings.instance.writeString(activity, "google_native_banner_lange", AppSettings.nativeAdUnitIdInApp1);
                            }
                        }
                    } else if (k.equals("google_native_banner_vp")) {
                        if (v != null) {
                            v = kv.getString("value");
                            if (!v.equals(AppSettings.nativeAdUnitIdInApp4A)) {
                                AppSettings.nativeAdUnitIdInApp4A = v;
                                AppSettings.instance.writeString(activity, "google_native_banner_vp", AppSettings.nativeAdUnitIdInApp4A);
                            }
                        }
                    } else if (k.equals("google_native_banner_intro")) {
                        if (v != null) {
                            v = kv.getString("value");
                            if (!v.equals(AppSettings.nativeAdUnitIdInApp4C)) {
                                AppSettings.nativeAdUnitIdInApp4C = v;
                                AppSettings.instance.writeString(activity, "google_native_banner_intro", AppSettings.nativeAdUnitIdInApp4C);
                            }
                        }
                    } else if (k.equals("google_native_banner_wallpaper_image")) {
                        if (v != null) {
                            v = kv.getString("value");
                            if (!v.equals(AppSettings.nativeAdUnitIdInApp4D)) {
                                AppSettings.nativeAdUnitIdInApp4D = v;
                                AppSettings.instance.writeString(activity, "google_native_banner_wallpaper_image", AppSettings.nativeAdUnitIdInApp4D);
                            }
                        }
                    } else if (k.equals("google_native_banner_wp")) {
                        if (v != null) {
                            v = kv.getString("value");
                            if (!v.equals(AppSettings.nativeAdUnitIdInApp4E)) {
                                AppSettings.nativeAdUnitIdInApp4E = v;
                                AppSettings.instance.writeString(activity, "google_native_banner_wp", AppSettings.nativeAdUnitIdInApp4E);
                            }
                        }
                    } else if (k.equals("google_native_banner_wallpaper")) {
                        if (v != null) {
                            v = kv.getString("value");
                            if (!v.equals(AppSettings.nativeAdUnitIdInApp4B)) {
                                AppSettings.nativeAdUnitIdInApp4B = v;
                                AppSettings.instance.writeString(activity, "google_native_banner_wallpaper", AppSettings.nativeAdUnitIdInApp4B);
                            }
                        }
                    }

                    // A separate chain, tested for every pair whether or not the first chain
                    // matched. The two chains share no key name, so one pair still updates at most
                    // one setting.
                    if (k.equals("ginter_max_inter_ads_show")) {
                        if (v != null) {
                            v = kv.getString("value");
                            // The value must be decimal integer text. Anything else throws
                            // NumberFormatException, which stops the parse like a JSONException.
                            Gl_inter_ads.ginter_max_inter_ads_show = Integer.parseInt(v);
                        }
                    } else if (k.equals("ginter_gapbetweentwointer")) {
                        // The three Gl_inter_ads integers and the firsttime flag are only assigned
                        // in memory; unlike the ad unit ids, they are not written through
                        // AppSettings.instance.
                        if (v != null) {
                            v = kv.getString("value");
                            Gl_inter_ads.ginter_gapbetweentwointer = Integer.parseInt(v);
                        }
                    } else if (k.equals("ginter_CountDownTimer")) {
                        if (v != null) {
                            v = kv.getString("value");
                            Gl_inter_ads.ginter_CountDownTimer = Integer.parseInt(v);
                        }
                    } else if (k.equals("firsttime")) {
                        if (v != null) {
                            v = kv.getString("value");
                            // Boolean.parseBoolean gives true only for the text true in any letter
                            // case. Any other value, such as 1 or yes, gives false, and it never
                            // throws.
                            Gl_inter_ads.val_first_time = Boolean.parseBoolean(v);
                        }
                    } else if (k.equals("online_splash_appopen")) {
                        if (v != null) {
                            // Written to storage on every match, even when the value is unchanged,
                            // unlike the ad unit id branches above.
                            AppSettings.onlineSplashAppOpen = kv.getString("value");
                            AppSettings.instance.writeString(activity, "online_splash_appopen", AppSettings.onlineSplashAppOpen);
                        }
                    } else if (k.equals("splash_appopen_show")) {
                        if (v != null) {
                            AppSettings.ratingEnabled = kv.getString("value");
                            AppSettings.instance.writeString(activity, "splash_appopen_show", AppSettings.ratingEnabled);
                        }
                    } else if (k.equals("splash_inter_show")) {
                        if (v != null) {
                            AppSettings.splashInterShow = kv.getString("value");
                            AppSettings.instance.writeString(activity, "splash_inter_show", AppSettings.splashInterShow);
                        }
                    } else if (k.equals("updatenow")) {
                        if (v != null) {
                            // updatenow, playstore_link and max_ad_content_rating are kept in
                            // memory only; updateNow is compared with yes after the inner loop.
                            AppSettings.updateNow = kv.getString("value");
                        }
                    } else if (k.equals("playstore_link")) {
                        if (v != null) {
                            AppSettings.playStoreLink = kv.getString("value");
                        }
                    } else if (k.equals("max_ad_content_rating")) {
                        if (v != null) {
                            AppSettings.contentRating = kv.getString("value");
                        }
                    } else if (k.equals("is_lang_native_show")) {
                        // is_lang_native_show lands in langNativeShow and splash_close_timer in
                        // splashCloseTimer. The check after the loop reads langNativeShow.
                        if (v != null) {
                            AppSettings.langNativeShow = kv.getString("value");
                        }
                    } else if (k.equals("splash_close_timer")) {
                        if (v != null) {
                            AppSettings.splashCloseTimer = kv.getString("value");
                        }
                    } else if (k.equals("isHomeAdsShow")) {
                        if (v != null) {
                            v = kv.getString("value");
                            // Like the ad unit ids, isHomeAdsShow is persisted only when it
                            // differs from the current value.
                            if (!v.equals(AppSettings.homeAdsShow)) {
                                AppSettings.homeAdsShow = v;
                                AppSettings.instance.writeString(activity, "isHomeAdsShow", AppSettings.homeAdsShow);
                            }
                        }
                    }
                }
                // Runs after every data entry, but the flag is written only while it still reads
                // false, so later parses skip the write.
                if(!AppSettings.instance.readBoolean(activity, "firsttime_load")) {
                    AppSettings.instance.writeBoolean(activity, "firsttime_load", true);
                }
                // Uses the google_native_banner_lange id just parsed, when one came in this entry.
                // The comparison is exact, so Yes or YES does not trigger the preload, and nothing
                // is loaded once SplashActivity reports a language was chosen.
                if (AppSettings.langNativeShow.equals("yes") && !SplashActivity.languageSelected)
                    VidAdmob.getInstance().loadSmallNative(activity, AppSettings.nativeAdUnitIdInApp1);
                // isShowingSplashAd is set even when the dialog is then skipped because the
                // activity is finishing, the user has purchased, or the splash has already
                // navigated.
                if (AppSettings.updateNow.equals("yes")) {
                    VidSplashOpenAdsManager.isShowingSplashAd = true;
                    if (!activity.isFinishing() && !AppSettings.isPurchased && !SplashActivity.navigated) {
                        showUpdateDialog();
                    }
                }

                // The same event name goes with an empty Bundle to Firebase Analytics and to
                // AppMetrica, once per data entry.
                MyApplication.firebaseAnalytics.logEvent("VidAdsData_data_load_success_time" + loadTimeStamp, new Bundle());
                YandexMetrica.reportEvent("VidAdsData_data_load_success_time" + loadTimeStamp);
                // Reached only when the entry parsed without error, so a JSON or number error
                // leaves splashRunnable scheduled and canShowSplash unchanged.
                cancelSplashTimer();
                // matches takes a regular expression, but yes has no special characters, so this
                // is a whole-string exact match. The cached ad and the loading flag are cleared
                // before a new manager is built with the application and the activity.
                if (AppSettings.onlineSplashAppOpen.matches("yes")) {
                    VidSplashOpenAdsManager.Vid_appOpenAd = null;
                    VidSplashOpenAdsManager.splashIsLoadingAd = false;
                    new VidSplashOpenAdsManager(MyApplication.instance, activity);
                }
            }
        } catch(JSONException | NumberFormatException e) {
            // Errors are only printed. Settings applied before the failure stay in place, and the
            // post-loop steps are skipped for that entry and for all later ones.
            e.printStackTrace();
        }
    }

    /**
     * Shows a blocking update prompt that neither the back key nor a touch outside can dismiss, so
     * the btnUpdate button is its only exit here. Calling it while the dialog is visible reapplies
     * the setup but does not call show() again.
     */
    public static void showUpdateDialog() {
        if (updateDialog == null)
            updateDialog = new Dialog(activity);
        // Each call replaces the dialog content, so the click listener further down must be bound
        // again after this line.
        updateDialog.setContentView(R.layout.dialog_update);
        updateDialog.getWindow().setGravity(Gravity.CENTER);
        // Full width, with height fitting the content.
        updateDialog.getWindow().setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        updateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        updateDialog.setCancelable(false);
        updateDialog.setCanceledOnTouchOutside(false);
        if (!updateDialog.isShowing())
            updateDialog.show();
        // Looked up after setContentView so it finds the btnUpdate of the current content. The
        // listener is an UpdateClickListener constructed with 0.
        updateDialog.findViewById(R.id.btnUpdate)
                .setOnClickListener(new UpdateClickListener(0));
    }

    /**
     * mainHandler is assigned at class initialization, so splashRunnable being non-null decides
     * whether this does anything.
     */
    public static void cancelSplashTimer() {
        if(mainHandler != null && splashRunnable != null) {
            canShowSplash = false;
            mainHandler.removeCallbacks(splashRunnable);
        }
    }
}
