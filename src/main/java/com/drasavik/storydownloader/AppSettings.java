/*
 * Keeps app-wide state in public static fields that other code reads and writes directly, fixes
 * the storage folders under the public Downloads directory, and wraps the default
 * SharedPreferences with read and write helpers. Field initializers and the static block run in
 * textual order when the class first loads. Several of them call MyApplication.instance, so it
 * must be set before any member of this class is touched. Small helpers show toasts, apply the
 * saved language, delete folders recursively and check connectivity.
 */
package com.drasavik.storydownloader;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.google.android.gms.ads.nativead.NativeAd;

import java.io.File;
import java.util.Locale;

public class AppSettings {

    public static AppSettings instance;
    public static boolean incognitoMode,showAds,adsReady,isPurchased,isRated,isLoadingAds,isAdShowing,isAdClosed,hasConsent;
    /**
     * These flags are compared as the text "yes" or "no", not as booleans. Fields here without an
     * initializer, such as sharedLink, start null unless the static block below assigns them.
     */
    public static String remoteConfigFlag="no",bannerAdUnitId,interstitialAdUnitId,bannerAdUnitId2,bannerAdUnitId2Alt,nativeAdUnitId2, appOpenAdUnitId,appOpenAdUnitIdAlt,splashCloseTimer,langNativeShow,homeAdsShow="yes",playStoreLink="",splashInterShow="no",onlineSplashAppOpen="no",sharedLink,ratingEnabled="yes";
    public static String nativeAdUnitIdInApp1,nativeAdUnitIdInApp3,nativeAdUnitIdInApp4A, nativeAdUnitIdInApp4B, nativeAdUnitIdInApp4C,nativeAdUnitIdInApp4D,nativeAdUnitIdInApp4E;
    public static String bannerAdUnitIdAlt;
    public static NativeAd nativeAd;
    /**
     * The menu and dialog states are 1 while one is open and -1 otherwise, and the index fields
     * start at -1 before any selection.
     */
    public static int privateMenuState = -1, browserMenuState = -1, dialogState = -1, retryPosition = 0 , downloadBadgeCount, finishBadgeCount;
    public static int lastInterstitialIndex = -1  ;
    public static int lastNativeIndex = -1;
    public static int lastBannerIndex = -1;
    public static String appOpenResumeAdUnitId;
    public static boolean splashAdRetried,isNightMode,splashAdsManagerCreated;
    public static String contentRating = "PG";
    public static String lastRequestedUrl;
    public static int count;
    /**
     * Per-instance preferences handle; the read and write methods fetch it again from their
     * context only when it is null.
     */
    public SharedPreferences prefs;
    /**
     * updatenow of the ads config; "yes" forces the update dialog. removeAds "yes" keeps the
     * splash ad away; nothing sets it.
     */
    public static String updateNow = "no", removeAds = "no";
    /**
     * 1 while MainActivity's permission request is pending, -1 once it is answered.
     */
    public static int permissionState;
    public static boolean isAppReopen, launchFlag, refreshNeeded;

    public AppSettings(Context context) {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        PreferenceManager.getDefaultSharedPreferences(context);
    }
    /**
     * This runs during class initialization, so a null MyApplication.instance here aborts static
     * initialization and every later use of AppSettings fails with NoClassDefFoundError.
     */
    public static final String appName = MyApplication.instance.getResources().getString(R.string.app_name);

    /**
     * Resolves to the external storage root plus Download/<app name>/Video, for example
     * /storage/emulated/0/Download/<app name>/Video; the folder is only named here, not created.
     */
    public static final File videoDirectory = new File(
            Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS + "/",
            appName + "/Video"
    );
    /**
     * The leading slash in the child name is resolved against the parent, giving a hideVideo
     * folder inside the app's own cache directory.
     */
    public static final File hiddenVideoCache = new File(MyApplication.instance.getCacheDir(), "/hideVideo");
    public static final File wpDirectory = new File(
            Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS + "/",
            appName + "/wp"
    );
    public static final File wpImageDirectory = new File(
            Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS + "/",
            appName + "/wp/Image"
    );
    public static final File wpVideoDirectory = new File(
            Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + Environment.DIRECTORY_DOWNLOADS + "/",
            appName + "/wp/Video"
    );

    /**
     * The same wp/Video folder as wpVideoDirectory, written relative to the external storage root,
     * e.g. Download/<app name>/wp/Video.
     */
    public static final String wpVideoRelativePath = Environment.DIRECTORY_DOWNLOADS + File.separator + appName + File.separator + "wp/Video";
    public static final String wpImageRelativePath = Environment.DIRECTORY_DOWNLOADS + File.separator + appName + File.separator + "wp/Image";

    /**
     * The default preferences again, under the name SplashActivity reads the stored ad ids by;
     * read through the context given, like readBoolean and readString ("" for a missing key).
     */
    public static final AppSettings adStorage = new AppSettings(MyApplication.instance);

    /**
     * Ignores the prefs field and looks up the context's default preferences on every call; a
     * missing key gives false, and a key stored with another type throws ClassCastException.
     */
    public final boolean getBoolean(Context context, String strKey) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(strKey, false);
    }

    public final String getString(Context context, String strKey) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(strKey, "");
    }

    /**
     * Where downloaded videos go: the same folder as videoDirectory.
     */
    public static final File downloadDir = videoDirectory;

    public static File getWPImageDirectory() {
        return wpImageDirectory;
    }

    public static NativeAd getNativeAd() {
        return nativeAd;
    }

    /**
     * Prefixing "" turns a null message into the text "null"; failures such as calling from a
     * thread without a Looper are caught and only printed.
     */
    public static void showToast(final Context context, final String message) {
        try {
            Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Uses the handle set by the constructor; the context matters only if prefs has become null,
     * and the handle fetched then is kept.
     */
    public final boolean readBoolean(Context context, String strKey) {
        if (prefs == null)
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getBoolean(strKey, false);
    }

    public final String readString(Context context, String strKey) {
        if (prefs == null)
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString(strKey, "");
    }

    /**
     * commit writes to disk synchronously on the calling thread, and its success result is
     * dropped.
     */
    public final void writeBoolean(Activity context, String strKey, boolean value) {
        if (prefs == null)
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(strKey, value);
        editor.commit();
    }

    public final void writeString(Activity context, String strKey, String value) {
        if (prefs == null)
            prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(strKey, value);
        editor.commit();
    }

    static {
        bannerAdUnitId = "YOUR_BANNER_AD_UNIT_ID_1";
        bannerAdUnitIdAlt = "YOUR_BANNER_AD_UNIT_ID_1";
        bannerAdUnitId2 = "YOUR_BANNER_AD_UNIT_ID_2";
        bannerAdUnitId2Alt = "YOUR_BANNER_AD_UNIT_ID_2";
        nativeAdUnitId2 = "YOUR_NATIVE_AD_UNIT_ID_2";
        interstitialAdUnitId = "YOUR_INTERSTITIAL_AD_UNIT_ID_1";
        langNativeShow = "yes";
        splashCloseTimer = "yes";
        nativeAdUnitIdInApp1 = "YOUR_NATIVE_AD_UNIT_ID_1";
        nativeAdUnitIdInApp3 = "YOUR_NATIVE_AD_UNIT_ID_3";
        nativeAdUnitIdInApp4A = "YOUR_NATIVE_AD_UNIT_ID_4";
        nativeAdUnitIdInApp4B = "YOUR_NATIVE_AD_UNIT_ID_4";
        nativeAdUnitIdInApp4C = "YOUR_NATIVE_AD_UNIT_ID_4";
        nativeAdUnitIdInApp4D = "YOUR_NATIVE_AD_UNIT_ID_4";
        nativeAdUnitIdInApp4E = "YOUR_NATIVE_AD_UNIT_ID_4";
        appOpenAdUnitId = "YOUR_APP_OPEN_AD_UNIT_ID_1";
        appOpenAdUnitIdAlt = "YOUR_APP_OPEN_AD_UNIT_ID_1";
        appOpenResumeAdUnitId="------------";
        lastRequestedUrl="";
    }

    /**
     * Takes the code from "selected_language" in the VdSaver_shared_prefs file, or from the
     * current configuration when that is blank. It then lowercases it, so a stored "HI" becomes
     * locale "hi", sets it as the JVM default, sets locale and layout direction, and pushes the
     * configuration to the resources.
     */
    public static void applySavedLanguage(Context activity) {
        SharedPreferences sp = activity.getSharedPreferences("VdSaver_shared_prefs", Context.MODE_PRIVATE);
        String langCode = sp.getString("selected_language", "");
        Configuration  md= activity.getResources().getConfiguration();
        // If reading the current locale throws, langCode stays empty or null and the check below
        // skips the update.
        if (langCode == null || langCode.trim().isEmpty()) {
            try {
                langCode = md.locale.getLanguage();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (langCode != null && !langCode.trim().isEmpty()) {
            Locale locale = new Locale(langCode.toLowerCase());
            Locale.setDefault(locale);
            Configuration config = activity.getResources().getConfiguration();
            config.setLocale(locale);
            locale.toString();
            md.setLayoutDirection(locale);
            activity.getResources().updateConfiguration(config, activity.getApplicationContext().getResources().getDisplayMetrics());
        }
    }

    /**
     * Deletes depth-first so each directory is emptied before its own delete, since File.delete
     * fails on a non-empty directory. A missing path returns at once. When listFiles returns null
     * the children are skipped, and every delete result is ignored.
     */
    public static void deleteRecursively(File fileOrDirectory) {
        if (!fileOrDirectory.exists()) {
            return;
        }

        if (fileOrDirectory.isDirectory()) {
            File[] children = fileOrDirectory.listFiles();
            if (children != null) {
                if (children.length > 0) {
                    for (File child : children) {
                        child.length();
                        deleteRecursively(child);
                    }
                }
            }
        }
        fileOrDirectory.length();
        fileOrDirectory.delete();

    }
    /**
     * True while the active network is connected or still connecting. False when there is no
     * active network or the service lookup throws, including for a null service.
     */
    public static boolean isNetworkAvailable(final Context context) {
        ConnectivityManager cm = null;
        NetworkInfo activeNetwork = null;
        try {
            cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            activeNetwork = cm.getActiveNetworkInfo();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null != activeNetwork && activeNetwork.isConnectedOrConnecting();
    }
}
