/*
 * Runs the launch screen: onCreate resets the shared ad and navigation flags, loads cached ad unit
 * ids, and either starts loading or shows a full-screen no-internet dialog. startLoading creates
 * the splash ad manager once per process, posts a loading runnable, sends the package name to a
 * config API through Retrofit, and arms a timeout runnable. A network callback registered in
 * onCreate and released in onDestroy, plus the dialog's button and dismiss listeners, move the
 * screen between offline and loading. onPause cancels the timeout and hides dialogs, and onResume
 * re-arms the timeout or restarts loading. navigateToNextScreen, guarded by the static navigated
 * flag, opens the language, permission or main screen and finishes this activity.
 */
package com.drasavik.storydownloader.activityy;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.airbnb.lottie.LottieAnimationView;
import com.drasavik.storydownloader.ADs.Serverdata.VIdAdsApi;
import com.drasavik.storydownloader.ADs.aproClass.Gl_inter_ads;
import com.drasavik.storydownloader.ADs.aproClass.VidAppOpenManagerClass;
import com.drasavik.storydownloader.ADs.aproClass.VidSplashOpenAdsManager;
import com.drasavik.storydownloader.MyApplication;
import com.drasavik.storydownloader.R;
import com.drasavik.storydownloader.CancelButtonListener;
import com.drasavik.storydownloader.DismissListener;
import com.drasavik.storydownloader.BaseActivity;
import com.drasavik.storydownloader.MultiCallbackHandler;
import com.drasavik.storydownloader.Helpers;
import com.drasavik.storydownloader.SplashRunnable;
import com.drasavik.storydownloader.ViewUtils;
import com.drasavik.storydownloader.LoadingRunnable;
import com.drasavik.storydownloader.AppSettings;
import com.drasavik.storydownloader.NetworkCallbackImpl;
import com.drasavik.storydownloader.WifiClickListener;
import com.drasavik.storydownloader.AdsConfig;
import androidx.core.content.ContextCompat;
import com.drasavik.storydownloader.MobileDataClickListener;
import com.yandex.metrica.YandexMetrica;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Most state is static, so it outlives a single instance and is visible to the helper classes that
 * receive this activity; onCreate resets it on every launch.
 */
public class SplashActivity extends BaseActivity {

    /**
     * Assigned from the layout in onCreate and set to null in onDestroy, so readers must allow for
     * null.
     */
    public static LottieAnimationView lottieAnim;

    public static ImageView logoImage;

    public SharedPreferences prefs;
    /**
     * Starts true, but onCreate overwrites it from the "lang_select" preference, which defaults to
     * false; false sends navigation to the language screen.
     */
    public static boolean languageSelected = true;
    /**
     * Guard that lets navigateToNextScreen start a screen at most once until onCreate clears it
     * again.
     */
    public static boolean navigated;
    /**
     * Set to true in onCreate; nothing in this class reads it.
     */
    public static boolean splashStarted;

    /**
     * Set in onPause and checked in onResume, so the first onResume after onCreate, which already
     * started loading, does not load a second time.
     */
    public static boolean wasPaused;
    /**
     * Becomes true only when hideNoInternetDialog actually closes a visible dialog; onResume sets
     * it back to false before showing the dialog again.
     */
    public boolean dialogHidden;

    /**
     * Splash timeout of 10000 ms, that is 10 seconds, passed to startLoading from onCreate and
     * onResume.
     */
    public final int timeoutMillis = 10000;


    /**
     * Both stay null until the first startLoading call, which is why onPause and onResume check
     * them for null before use.
     */
    public Handler handler;
    public Runnable timeoutRunnable;
    /**
     * Records that the dialog was asked to show, even when showNoInternetDialog skips it because a
     * splash ad is on screen.
     */
    public static boolean noInternetShown;
    public Dialog noInternetDialog;


    // Launcher for the write-settings screen
    public int pendingRequestCode = -1;
    /**
     * Stays null unless the network request in onCreate throws; only then is it registered, with
     * its results routed to onActivityResult using pendingRequestCode.
     */
    public ActivityResultLauncher<Intent> settingsLauncher = null;


    /**
     * One instance is used for both requestNetwork and unregisterNetworkCallback, because
     * unregistering needs the same object that was registered.
     */
    public final NetworkCallbackImpl networkCallback = new NetworkCallbackImpl(this, 2);

    /**
     * Reached from the launcher callback with pendingRequestCode as the request code. For 100, the
     * network request is tried again; if it throws again, the write-settings screen is relaunched,
     * so this repeats each time the user returns while the request still fails.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            try {
                NetworkRequest request = new NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).addTransportType(NetworkCapabilities.TRANSPORT_WIFI).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR).build();
                ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
                connectivityManager.requestNetwork(request, this.networkCallback);
            } catch (Exception ex) {
                try {
                    ex.printStackTrace();
                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    pendingRequestCode = 100;
                    if (settingsLauncher != null) {
                        settingsLauncher.launch(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                    intent.setData(Uri.parse("package:" + getPackageName()));
                    pendingRequestCode = 100;
                    if (settingsLauncher != null) {
                        settingsLauncher.launch(intent);
                    }
                }
            }
        }
    }


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Drops the held splash app-open ad when the user backs out, so it is not shown after this
        // screen closes.
        VidSplashOpenAdsManager.Vid_appOpenAd = null;
        Helpers.logAnalyticsEvent(MyApplication.analytics, "SplashAct_onBack", "SplashAct_onBack");
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        AppSettings.applySavedLanguage(this);


        setContentView(R.layout.activity_splash_screen);

        // The static flags below survive while the process lives, so a second launch in the same
        // process would otherwise start with the previous run's ad, dialog and navigation state.
        AppSettings.hasConsent = false;

        int colorCompat = ContextCompat.getColor(getApplicationContext(), R.color.splsh_color);
        getWindow().setStatusBarColor(colorCompat);

        VidSplashOpenAdsManager.Vid_appOpenAd = null;

        // Marked as showing during the splash, and the resume app-open ad reference is cleared a
        // few lines below.
        VidAppOpenManagerClass.isShowingAppAd = true;


        AppSettings.splashAdRetried = false;
        AppSettings.adsReady = false;

        splashStarted = true;

        AppSettings.isLoadingAds = false;


        VidAppOpenManagerClass.vidappOpenAd = null;

        VidSplashOpenAdsManager.isShowingSplashAd = false;


        noInternetShown = false;
        wasPaused = false;

        AdsConfig.isDialogShowing = false;

        // Re-arms navigation for this launch; without this reset a second launch in the same
        // process could never leave the splash screen.
        navigated = false;

        AppSettings.isPurchased = false;


        // Resets the interstitial limits and counters to their launch values; the countdown value
        // is 40000 ms, that is 40 seconds.
        Gl_inter_ads.ginter_max_inter_ads_show = 2;
        Gl_inter_ads.ginter_gapbetweentwointer = 2;
        Gl_inter_ads.ginter_CountDownTimer = 40000;
        Gl_inter_ads.google_inter_show_time = false;
        Gl_inter_ads.val_first_time = false;
        Gl_inter_ads.Origional_ads_show = 0;

        logoImage = findViewById(R.id.iv_logo);
        lottieAnim = findViewById(R.id.lotti_anim);
        ImageView imageView = findViewById(R.id.iv_text);


        SharedPreferences prefs = getSharedPreferences("my_pref_vid_saver", MODE_PRIVATE);

        this.prefs = prefs;
        // A fresh install has no "lang_select" entry, so it reads false and the user is sent to
        // the language screen first.
        languageSelected = prefs.getBoolean("lang_select", false);
        boolean isFirstTime = prefs.getBoolean("is_first_time", true);


        //fetch data from local
        boolean adsFetched = AppSettings.adStorage.getBoolean(this, "firsttime_load");
        // Cached ad unit ids are copied in only when the "firsttime_load" flag is stored;
        // otherwise the AppSettings fields keep the values they already had.
        if (adsFetched) {

            AppSettings.appOpenResumeAdUnitId = AppSettings.adStorage.getString(this, "google_appopen");

            AppSettings.appOpenAdUnitId = AppSettings.adStorage.getString(this, "google_splashopenads");
            AppSettings.appOpenAdUnitIdAlt = AppSettings.adStorage.getString(this, "google_splashopenads_extra");
            AppSettings.interstitialAdUnitId = AppSettings.adStorage.getString(this, "google_interstitial");
            AppSettings.bannerAdUnitId = AppSettings.adStorage.getString(this, "google_banner_history");
            AppSettings.bannerAdUnitIdAlt = AppSettings.adStorage.getString(this, "google_banner_finish");
            AppSettings.bannerAdUnitId2 = AppSettings.adStorage.getString(this, "google_banner_private");
            AppSettings.bannerAdUnitId2Alt = AppSettings.adStorage.getString(this, "google_banner_wp_status");
            AppSettings.nativeAdUnitIdInApp1 = AppSettings.adStorage.getString(this, "google_native_banner_lange");
            AppSettings.nativeAdUnitIdInApp4A = AppSettings.adStorage.getString(this, "google_native_banner_vp");
            AppSettings.nativeAdUnitIdInApp4E = AppSettings.adStorage.getString(this, "google_native_banner_wp");
            AppSettings.nativeAdUnitIdInApp4B = AppSettings.adStorage.getString(this, "google_native_banner_wallpaper");
            AppSettings.nativeAdUnitIdInApp4D = AppSettings.adStorage.getString(this, "google_native_banner_wallpaper_image");
            AppSettings.nativeAdUnitIdInApp4C = AppSettings.adStorage.getString(this, "google_native_banner_intro");

            AppSettings.nativeAdUnitId2 = AppSettings.adStorage.getString(this, "google_native");
            AppSettings.nativeAdUnitIdInApp3 = AppSettings.adStorage.getString(this, "google_native_exit");

        }

        // The dialog is built once per onCreate and reused by showNoInternetDialog and
        // hideNoInternetDialog; it fills the screen over a transparent background, closes on back
        // press but not on an outside touch.
        noInternetDialog = new Dialog(this);
        noInternetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        noInternetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        noInternetDialog.setContentView(R.layout.dialog_no_internet);
        noInternetDialog.setCancelable(true);
        noInternetDialog.setCanceledOnTouchOutside(false);
        noInternetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        noInternetDialog.getWindow().getAttributes().windowAnimations = R.style.Exi_diolog_theme1;

        TextView buttonWifi = noInternetDialog.findViewById(R.id.button_wifi);
        TextView buttonMobileData = noInternetDialog.findViewById(R.id.button_mdata);
        ImageView buttonCancel = noInternetDialog.findViewById(R.id.btn_cancel);

        ViewUtils.decorateButton(buttonWifi);
        ViewUtils.decorateButton(buttonMobileData);
        ViewUtils.decorateButton(buttonCancel);

        // The Wi-Fi, mobile data and cancel buttons and the dismiss listener each get this
        // activity, so they can call back into it.
        buttonWifi.setOnClickListener(new WifiClickListener(this));


        buttonMobileData.setOnClickListener(new MobileDataClickListener(this));

        buttonCancel.setOnClickListener(new CancelButtonListener(this));


        noInternetDialog.setOnDismissListener(new DismissListener(this));

        // Exactly one of two paths runs: online starts loading now with the 10 second timeout, and
        // offline logs the event and shows the dialog, leaving loading to a later event.
        if (isNetworkAvailable(this)) {
            startLoading(timeoutMillis);
        } else {
            MyApplication.analytics.logEvent("Internet_dialog_dhow", new Bundle());
            YandexMetrica.reportEvent("Internet_dialog_dhow");
            showNoInternetDialog();
        }

        // Requested on both branches, so networkCallback hears about connectivity changes over
        // Wi-Fi or cellular whether or not the device was online at launch.
        try {
            NetworkRequest request = new NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).addTransportType(NetworkCapabilities.TRANSPORT_WIFI).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR).build();
            ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
            connectivityManager.requestNetwork(request, this.networkCallback);
        } catch (Exception ex) {
            try {
                ex.printStackTrace();
                ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
                ActivityResultCallback<ActivityResult> callback = result -> onActivityResult(pendingRequestCode, result.getResultCode(), result.getData());
                settingsLauncher = registerForActivityResult(contract, callback);
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                pendingRequestCode = 100;
                if (settingsLauncher != null) {
                    settingsLauncher.launch(intent);
                }

            } catch (Exception ex1) {
                ex1.printStackTrace();
                ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
                ActivityResultCallback<ActivityResult> callback = result -> onActivityResult(pendingRequestCode, result.getResultCode(), result.getData());
                settingsLauncher = registerForActivityResult(contract, callback);
                Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                intent.setData(Uri.parse("package:" + getPackageName()));
                pendingRequestCode = 100;
                if (settingsLauncher != null) {
                    settingsLauncher.launch(intent);
                }
            }
        }


        Helpers.logAnalyticsEvent(MyApplication.analytics, "SplashAct_onCreate", "SplashAct_onCreate");


    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears the shared ad and view references so nothing keeps this finished activity
        // reachable through static fields.
        VidSplashOpenAdsManager.Vid_appOpenAd = null;
        // The views go with the screen; a later splash-ad show skips the animations.
        lottieAnim = null;
        logoImage = null;
        try {
            ((ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE)).unregisterNetworkCallback(this.networkCallback);
        } catch (Exception ex) {
            // onCreate's request failed, so there is no callback to release.
            ex.printStackTrace();
        }
        Helpers.logAnalyticsEvent(MyApplication.analytics, "SplashAct_onDestroy", "SplashAct_onDestroy");
    }

    /**
     * The splash ad flag is set on every call, before the guard, so repeat calls still stop
     * showNoInternetDialog from displaying. Example: with lang_select true on API 33 and image and
     * video access granted but notifications denied, the user is sent to the permission screen.
     */
    public static void navigateToNextScreen(SplashActivity act) {
        VidSplashOpenAdsManager.isShowingSplashAd = true;
        if (!navigated) {
            navigated = true;
            Helpers.logAnalyticsEvent(MyApplication.analytics, "SplashAct_intent_Mainact", "SplashAct_intent_Mainact");
            Intent nextIntent;
            // The language screen takes priority over any permission check and is told it was
            // opened from the splash.
            if (!languageSelected) {
                nextIntent = new Intent(act, LanguageActivity.class).putExtra("fromsplash", true);
            } else {
                boolean permissionsGranted = true;
                // API 33 and above needs the media image, media video and notification
                // permissions; older versions need read and write external storage. One missing
                // permission is enough to route to the permission screen.
                if (Build.VERSION.SDK_INT >= 33) {
                    // Android 13+
                    int imagesPermission = ContextCompat.checkSelfPermission(act, "android.permission.READ_MEDIA_IMAGES");
                    int videoPermission = ContextCompat.checkSelfPermission(act, "android.permission.READ_MEDIA_VIDEO");
                    int notificationPermission = ContextCompat.checkSelfPermission(act, "android.permission.POST_NOTIFICATIONS");
                    if (imagesPermission != PackageManager.PERMISSION_GRANTED || videoPermission != PackageManager.PERMISSION_GRANTED || notificationPermission != PackageManager.PERMISSION_GRANTED) {
                        permissionsGranted = false;
                    }
                } else {
                    int readPermission = ContextCompat.checkSelfPermission(act, "android.permission.READ_EXTERNAL_STORAGE");
                    int writePermission = ContextCompat.checkSelfPermission(act, "android.permission.WRITE_EXTERNAL_STORAGE");
                    if (readPermission != PackageManager.PERMISSION_GRANTED || writePermission != PackageManager.PERMISSION_GRANTED) {
                        permissionsGranted = false;
                    }
                }

                if (permissionsGranted) {
                    nextIntent = new Intent(act, MainActivity.class);
                    // Forward the launch intent's data
                    nextIntent.setData(act.getIntent().getData());
                } else {
                    nextIntent = new Intent(act, PermisionActivity.class);
                }
            }

            act.startActivity(nextIntent);
            // Finishing removes the splash from the back stack, so back from the next screen does
            // not return here.
            act.finish();
        }

    }

    /**
     * Returns false when the system service lookup throws or there is no active network, and
     * counts a network that is still connecting as available.
     */
    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo activeNetwork;
        try {
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
            activeNetwork = cm.getActiveNetworkInfo();
        } catch (Exception e) {
            e.printStackTrace();
            activeNetwork = null;
        }
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }


    /**
     * Can run more than once per instance, from onCreate and again from onResume; each call sends
     * a new config request and posts a new timeout runnable.
     */
    public final void startLoading(int timeoutDelayMillis) {
        // The process-wide flag means only the first call in the process builds a
        // VidSplashOpenAdsManager.
        if (!AppSettings.splashAdsManagerCreated) {
            AppSettings.splashAdsManagerCreated = true;
            new VidSplashOpenAdsManager(MyApplication.instance, this);
        }

        // A fresh update dialog bound to this activity replaces any earlier one; onPause dismisses
        // whichever one is current.
        AdsConfig.updateDialog = new Dialog(this);
        AdsConfig.canShowSplash = true;


        MyApplication.analytics.logEvent("VidAdsData_loaddata", new Bundle());
        YandexMetrica.reportEvent("VidAdsData_loaddata");


        // Posted at once to the shared main handler and also stored in AdsConfig, so other code
        // can reach the same runnable.
        LoadingRunnable runnable = new LoadingRunnable(1);
        AdsConfig.splashRunnable = runnable;
        Handler mainHandler = AdsConfig.mainHandler;

        mainHandler.post(runnable);

        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();

        // Each HTTP timeout is 5 minutes, that is 300000 ms, far longer than the 10000 ms splash
        // timeout, so on a slow network the timeout runnable fires well before OkHttp gives up.
        long connectTimeoutValue = 5;
        TimeUnit connectTimeoutUnit = TimeUnit.MINUTES;
        long readTimeoutValue = 5;
        TimeUnit readTimeoutUnit = TimeUnit.MINUTES;
        long writeTimeoutValue = 5;
        TimeUnit writeTimeoutUnit = TimeUnit.MINUTES;

        okBuilder.connectTimeout(connectTimeoutValue, connectTimeoutUnit);
        okBuilder.readTimeout(readTimeoutValue, readTimeoutUnit);
        okBuilder.writeTimeout(writeTimeoutValue, writeTimeoutUnit);
        OkHttpClient okClient = okBuilder.build();

        // The setting storydownloader.ads_api points the config API at another host.
        String baseUrl = System.getProperty("storydownloader.ads_api", "http://203.0.113.10/firebasev2/api/");

        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .client(okClient)
                // Answers arrive on the main thread, as Retrofit does on Android, on any host.
                .callbackExecutor(AdsConfig.mainHandler::post)
                .build();

        VIdAdsApi api = retrofit.create(VIdAdsApi.class);

        AdsConfig.adsApi = api;


        // Stored in a shared static; the request body below reads the package name through it.
        SplashActivity act = this;
        AdsConfig.activity = act;


        // The body sent is a JSON object with a single package_name entry holding this app's
        // package name.
        JSONObject data = new JSONObject();
        try {
            data.put("package_name", AdsConfig.activity.getPackageName());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String mediaType = "application/json";

        MediaType jsonMediaType;
        // MediaType.get throws IllegalArgumentException for a malformed type; the fallback passes
        // null, so the body is created with no content type.
        try {
            jsonMediaType = MediaType.get(mediaType);
        } catch (IllegalArgumentException ignored) {
            jsonMediaType = null;
        }

        String jsonBody = data.toString();
        RequestBody body = RequestBody.create(jsonMediaType, jsonBody);

        // The call is asynchronous; the answer goes to MultiCallbackHandler on the main thread
        // through the executor set on Retrofit above.
        AdsConfig.adsApi.GetServerAppList(body).enqueue(new MultiCallbackHandler());

        // A Handler built with no arguments binds to the calling thread's looper, the main thread
        // here, and each call replaces the previous handler and runnable.
        handler = new Handler();
        timeoutRunnable = new SplashRunnable(this);
        // Post the timeout runnable after the given delay
        handler.postDelayed(timeoutRunnable, timeoutDelayMillis);
    }

    public final void hideNoInternetDialog() {

        // Only acts when the dialog is visible, so calling it with the dialog already closed
        // leaves both flags as they were.
        if (noInternetDialog != null && noInternetDialog.isShowing()) {
            noInternetShown = false;
            noInternetDialog.dismiss();
            dialogHidden = true;
        }


    }

    public final void showNoInternetDialog() {
        // Does nothing while the dialog is already visible; during a splash ad it records the
        // request but keeps the dialog hidden.
        if (noInternetDialog != null && !noInternetDialog.isShowing()) {
            noInternetShown = true;
            if (!VidSplashOpenAdsManager.isShowingSplashAd) {
                noInternetDialog.show();
            }
        }
    }


    @Override
    public final void onPause() {
        super.onPause();

        Helpers.logAnalyticsEvent(MyApplication.analytics, "SplashAct_onpause", "SplashAct_onpause");

        // Closes the update dialog so it is not left attached while the screen is in the
        // background.
        Dialog upDiaog = AdsConfig.updateDialog;
        if (upDiaog != null && upDiaog.isShowing()) {
            upDiaog.dismiss();
        }

        hideNoInternetDialog(); // Dismiss the dialog


        // Pause the handler callback to avoid triggering the timeout runnable while paused
        wasPaused = true;
        if (handler != null && timeoutRunnable != null) {
            handler.removeCallbacks(timeoutRunnable);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        Helpers.logAnalyticsEvent(MyApplication.analytics, "SplashAct_onResume", "SplashAct_onResume");


        // Runs only after a real pause, never on the onResume that directly follows onCreate.
        if (wasPaused) {
            wasPaused = false;

            // While an ad config dialog is up, the timeout is re-armed with 3000 ms, that is 3
            // seconds, and no reload happens; if handler or runnable is still null, control falls
            // through to startLoading.
            if (AdsConfig.isDialogShowing) {
                if (handler != null && timeoutRunnable != null) {
                    handler.postDelayed(timeoutRunnable, 3000);
                    return;
                }
            } else {
                // Offline returns with the dialog shown and loading stopped; online closes the
                // dialog and loads again with the full 10 second timeout.
                if (!isNetworkAvailable(this)) {
                    dialogHidden = false;
                    showNoInternetDialog();
                    return;
                }
                hideNoInternetDialog();
            }

            startLoading(timeoutMillis);
        }


    }

}
