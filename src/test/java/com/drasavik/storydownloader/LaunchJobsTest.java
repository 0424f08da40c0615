/*
 * Drives the app's launch flow under Robolectric against a local AdsConfigServer. The flow runs
 * from the splash screen through ad configuration to the language picker, the permission screen
 * and the main screen. Each test builds activities, advances the paused main looper with idle, and
 * checks static AppSettings, AdsConfig and ad-manager fields, preference files, toasts, dialogs
 * and started intents. Those static fields persist across tests in the same process, so setUp
 * resets the ones the assertions depend on before every test. Tests that need the server's answer
 * call waitForConfig before asserting, then idle past the splash's delayed navigation.
 */
package com.drasavik.storydownloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasavik.storydownloader.ADs.aproClass.Gl_inter_ads;
import com.drasavik.storydownloader.ADs.aproClass.VidAppOpenManagerClass;
import com.drasavik.storydownloader.ADs.aproClass.VidSplashOpenAdsManager;
import com.drasavik.storydownloader.activityy.LanguageActivity;
import com.drasavik.storydownloader.activityy.MainActivity;
import com.drasavik.storydownloader.activityy.PermisionActivity;
import com.drasavik.storydownloader.activityy.SplashActivity;
import com.drasavik.storydownloader.model.LanguageModel;
import com.drasavik.storydownloader.stubs.AdsConfigServer;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.util.List;
import java.util.Locale;

/**
 * The launch: splash with the ads config from the stand-in server, the offline dialog,
 * the language picker and the permission screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchJobsTest {
    /**
     * Order matters: the permission request at 216 is compared element by element, and the
     * grant-result arrays passed to onRequestPermissionsResult have one entry per permission here.
     */
    static final String[] MEDIA = {Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.POST_NOTIFICATIONS};

    Context context;
    /**
     * Base URL returned by AdsConfigServer.start(); one test appends a path to it so the config
     * request fails.
     */
    String api;

    @Before
    public void setUp() throws IOException {
        // System properties are JVM-wide, so they are set again before every test; this also
        // undoes the ads_api change made by the failed-config test.
        System.setProperty("storydownloader.ads_key", "launch-test-key");
        api = AdsConfigServer.start();
        System.setProperty("storydownloader.ads_api", api);
        context = RuntimeEnvironment.getApplication();
        // Process-wide state a previous test may have left.
        AppSettings.splashAdsManagerCreated = false;
        // "unset" marks a field no config has written, which lets the failed-config test prove the
        // defaults survived.
        AppSettings.interstitialAdUnitId = "unset";
        AppSettings.appOpenAdUnitId = "unset";
        AppSettings.updateNow = "no";
        // "PG" is the baseline that the partial-parse test expects to stay unchanged when parsing
        // stops early.
        AppSettings.contentRating = "PG";
        // waitForConfig polls until this turns false; if a previous test left it false, the wait
        // would return at once and the assertions would run before the config arrived.
        AdsConfig.canShowSplash = true;
    }

    @After
    public void tearDown() {
        // Two tests change the JVM default locale, one by picking Hindi and one by setting French,
        // and that would leak into later tests without this reset.
        Locale.setDefault(Locale.US);
    }

    // ---- launch ----

    @Test
    public void launchAppliesTheServersConfigAndOpensTheLanguageScreen() {
        // setup() takes the splash through create, start and resume, which is where the config
        // request and the navigation timer begin.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitForConfig();

        assertEquals("stub-interstitial", AppSettings.interstitialAdUnitId);
        assertEquals("stub-appopen-splash", AppSettings.appOpenAdUnitId);
        assertEquals("T", AppSettings.contentRating);
        assertEquals("https://play.google.com/store/apps/details?id=com.drasavik.storydownloader", AppSettings.playStoreLink);
        // These three are copied from the server's config into static interstitial settings.
        assertEquals(3, Gl_inter_ads.ginter_max_inter_ads_show);
        assertEquals(1, Gl_inter_ads.ginter_gapbetweentwointer);
        assertEquals(30000, Gl_inter_ads.ginter_CountDownTimer);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // The config answer is also persisted: firsttime_load marks that a config was saved, and
        // the ad unit id is stored alongside it.
        assertTrue(prefs.getBoolean("firsttime_load", false));
        assertEquals("stub-interstitial", prefs.getString("google_interstitial", null));

        // Eleven seconds of looper time lets any delayed navigation posted by the splash run.
        idle(Duration.ofSeconds(11));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("fromsplash", false));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void forcedUpdateShowsTheUpdateDialogWhoseButtonOpensTheStoreLink() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitForConfig();

        // Feeds a second config straight into the parser after the first one, so the update dialog
        // is raised without a new request.
        AdsConfig.parseAdsConfig("{\"data\":[{\"config\":[{\"key\":\"updatenow\",\"value\":\"yes\"},"
                + "{\"key\":\"playstore_link\",\"value\":\"market://details?id=com.drasavik.storydownloader\"}]}]}");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // A non-cancelable dialog cannot be dismissed with back or an outside touch, so the only
        // way out is the update button.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.btnUpdate).performClick();
        Intent store = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("market://details?id=com.drasavik.storydownloader"), store.getData());
    }

    // ---- offline launch ----

    @Test
    public void offlineLaunchShowsTheDialogAndLoadsOnceTheNetworkIsBack() {
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        // Kept so that the same network can be restored later to simulate reconnecting.
        NetworkInfo online = cm.getActiveNetworkInfo();
        // A null active network makes the splash see itself offline when it starts.
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = splash.noInternetDialog;
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.button_wifi).performClick();
        ShadowActivity.IntentForResult wifi = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_WIFI_SETTINGS, wifi.intent.getAction());
        // The Wi-Fi settings screen is started for a result with request code 100.
        assertEquals(100, wifi.requestCode);

        shadowOf(cm).setActiveNetworkInfo(online);
        // Setting the network info does not notify callbacks in the shadow, so each registered
        // NetworkCallback is told a network is available by hand.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(cm).getNetworkCallbacks()) {
            callback.onAvailable(ShadowNetwork.newInstance(1));
        }
        // The dismissal is posted to the main looper, so a short idle must run before the dialog
        // is checked.
        idle(Duration.ofMillis(100));
        assertFalse(dialog.isShowing());
        idle(Duration.ofSeconds(1));
        // Once online again, the splash goes on to request the config, and the wait confirms that
        // it was applied.
        waitForConfig();
        assertEquals("stub-interstitial", AppSettings.interstitialAdUnitId);
    }

    @Test
    public void cancelOnTheNoInternetDialogLeavesTheApp() {
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        splash.noInternetDialog.findViewById(R.id.btn_cancel).performClick();
        // Two seconds of looper time covers any delayed finish after cancel.
        idle(Duration.ofSeconds(2));
        assertFalse(splash.noInternetDialog.isShowing());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void theSplashReleasesItsNetworkRequestWhenDestroyed() {
        ConnectivityManager cm = context.getSystemService(ConnectivityManager.class);
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash registers its own callback field with ConnectivityManager on startup, so its
        // presence proves the registration happened.
        assertTrue(shadowOf(cm).getNetworkCallbacks().contains(controller.get().networkCallback));
        controller.pause().stop().destroy();
        // After destroy the callback must be gone from the list, which catches a callback that
        // outlives the activity.
        assertFalse(shadowOf(cm).getNetworkCallbacks().contains(controller.get().networkCallback));
    }

    // ---- language picker ----

    @Test
    public void aLanguageRowTicksAndTheTickSavesTheChoiceAndMovesOn() {
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class,
                new Intent(context, LanguageActivity.class).putExtra("fromsplash", true)).setup().get();
        RecyclerView list = activity.findViewById(R.id.listLanguages);
        // Lets posted work run so the list has bound its rows before they are counted and clicked.
        idle(Duration.ofMillis(100));
        assertEquals(12, list.getAdapter().getItemCount());
        View tick = activity.findViewById(R.id.imgRight);
        // The tick stays hidden until a row is chosen.
        assertEquals(View.INVISIBLE, tick.getVisibility());

        // With the default locale, the row at adapter position 2 is the one whose code is hi, as
        // the saved value at 197 shows.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals(View.VISIBLE, tick.getVisibility());
        tick.performClick();

        // Confirming a language writes to three separate preference files: the chosen code, the
        // lang_select flag and the first_time_unselect flag.
        assertEquals("hi", context.getSharedPreferences("VdSaver_shared_prefs", 0).getString("selected_language", null));
        assertTrue(context.getSharedPreferences("my_pref_vid_saver", 0).getBoolean("lang_select", false));
        assertFalse(context.getSharedPreferences("pref_first_lang", 0).getBoolean("first_time_unselect", true));
        // The choice is also applied as the JVM default locale, which is why tearDown restores it.
        assertEquals("hi", Locale.getDefault().getLanguage());
        assertEquals(context.getString(R.string.toast_lang_set), ShadowToast.getTextOfLatestToast());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermisionActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("fromsplash", false));
        assertTrue(activity.isFinishing());
    }

    // ---- permission screen ----

    @Test
    public void allowAsksForTheMediaPermissionsAndAGrantOpensMain() {
        PermisionActivity activity = Robolectric.buildActivity(PermisionActivity.class).setup().get();
        // Tapping allow requests all three media permissions together under request code 1011.
        activity.findViewById(R.id.permissionButton).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1011, request.requestCode);
        assertArrayEquals(MEDIA, request.requestedPermissions);

        // Granting alone does not deliver a result in Robolectric, so the result callback is
        // called directly; 0 is PERMISSION_GRANTED for each of the three entries.
        shadowOf((Application) context).grantPermissions(MEDIA);
        activity.onRequestPermissionsResult(1011, MEDIA, new int[]{0, 0, 0});
        // Navigation after the grant is posted, so 200 ms of looper time must pass before the
        // started activity is checked.
        idle(Duration.ofMillis(200));
        assertEquals(context.getString(R.string.permison_gran_toast), ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    // ---- the underlying rules ----

    @Test
    public void withNoSplashAdToGiveTheSplashMovesOnOnceTheRetryFails() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitForConfig();
        // The app comes to the foreground (ProcessLifecycleOwner's ON_START).
        VidSplashOpenAdsManager.splashOpenAds.onMoveToForeground();
        // Four seconds of looper time covers the failed retry and the navigation that follows it.
        idle(Duration.ofSeconds(4));
        // The splash retries once for an ad and, when that fails too, goes on to the language
        // screen anyway.
        assertTrue(AppSettings.splashAdRetried);
        assertEquals(LanguageActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void storedAdIdsAreRestoredOnceAConfigWasLoaded() {
        // commit() writes synchronously, so the saved values are in place before the splash reads
        // them.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putBoolean("firsttime_load", true).putString("google_interstitial", "saved-interstitial").commit();
        // Offline, no config request can run, so the asserted id can only come from the stored
        // preferences.
        shadowOf(context.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals("saved-interstitial", AppSettings.interstitialAdUnitId);
    }

    @Test
    public void aConfigEntryWithoutValueStopsTheParseKeepingWhatCameBefore() {
        // parseAdsConfig is called directly here, so the static activity it uses must be set
        // first.
        AdsConfig.activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The second entry has no value; the first entry's id is still applied and saved, but the
        // rating entry after it is never reached.
        AdsConfig.parseAdsConfig("{\"data\":[{\"config\":[{\"key\":\"google_interstitial\",\"value\":\"first\"},"
                + "{\"key\":\"google_splashopenads\"},{\"key\":\"max_ad_content_rating\",\"value\":\"MA\"}]}]}");
        assertEquals("first", AppSettings.interstitialAdUnitId);
        assertEquals("first", PreferenceManager.getDefaultSharedPreferences(context).getString("google_interstitial", null));
        assertEquals("PG", AppSettings.contentRating);
        // firsttime_load stays false, so a parse that stops early does not mark a config as
        // loaded.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(context).getBoolean("firsttime_load", false));

        // An empty value stops the parse the same way a missing one does: the max-show count of 4
        // is applied, and the rating after the empty entry is not.
        AdsConfig.parseAdsConfig("{\"data\":[{\"config\":[{\"key\":\"ginter_max_inter_ads_show\",\"value\":\"4\"},"
                + "{\"key\":\"ginter_gapbetweentwointer\",\"value\":\"\"},{\"key\":\"max_ad_content_rating\",\"value\":\"MA\"}]}]}");
        assertEquals(4, Gl_inter_ads.ginter_max_inter_ads_show);
        assertEquals("PG", AppSettings.contentRating);
    }

    @Test
    public void aSplashAdThatFailsToShowLeavesASecondPendingShowNothingToShow() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitForConfig();
        // A hand-made AppOpenAd stores the callback it is given and reports a show failure as soon
        // as show is called.
        VidSplashOpenAdsManager.Vid_appOpenAd = new AppOpenAd() {
            FullScreenContentCallback callback;

            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback fullScreenContentCallback) {
                callback = fullScreenContentCallback;
            }

            @Override
            public void show(Activity activity) {
                callback.onAdFailedToShowFullScreenContent(new AdError(4, "The ad has expired.", "test"));
            }
        };
        // Sets the ad's load time to now before the two show attempts.
        VidSplashOpenAdsManager.adsLoadingTime = System.currentTimeMillis();
        VidSplashOpenAdsManager.showSplashAdIfAvailable(splash, () -> { });
        // The second call comes right after the first one's failure, so it must find no ad pending
        // and still let the splash move on.
        VidSplashOpenAdsManager.showSplashAdIfAvailable(splash, () -> { });
        idle(Duration.ofSeconds(1));
        assertEquals(LanguageActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void afterAnInterstitialHasShownAFailedRetryTakesTheLoaderDown() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Presets the static interstitial counters so that this call reaches the show path, with
        // the click count already equal to the configured gap.
        Gl_inter_ads.val_first_time = true;
        Gl_inter_ads.google_inter_show_time = false;
        Gl_inter_ads.Origional_ads_show = 0;
        Gl_inter_ads.google_ads_click = Gl_inter_ads.ginter_gapbetweentwointer;
        int[] closed = {0};
        // The lambda counts how many times the close callback runs, and the test expects exactly
        // one.
        Gl_inter_ads.GoogleIntrestial(activity, "stub-interstitial", 0, () -> closed[0]++);
        // A loading dialog is shown at once while the ad load is attempted.
        assertTrue(Gl_inter_ads.dialog.isShowing());
        idle(Duration.ofMillis(100));
        // Once the retry has failed, the loader dialog is dismissed and the close callback has run
        // exactly once.
        assertFalse(Gl_inter_ads.dialog.isShowing());
        assertEquals(1, closed[0]);
    }

    @Test
    public void aLockedStartOrTheScreenTurnedOffBlocksAppOpenAdsOnlyUntilAnUnlockedStart() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The manager is built with the application instance and a live activity, and its
        // lifecycle hooks are then called by hand.
        VidAppOpenManagerClass manager = new VidAppOpenManagerClass(MyApplication.instance, activity);
        VidAppOpenManagerClass.isShowingAppAd = false;
        KeyguardManager keyguard = context.getSystemService(KeyguardManager.class);
        // A start with the keyguard locked raises isShowingAppAd, which blocks app-open ads.
        shadowOf(keyguard).setKeyguardLocked(true);
        manager.onStart();
        assertTrue(VidAppOpenManagerClass.isShowingAppAd);
        shadowOf(keyguard).setKeyguardLocked(false);
        // The next start with the keyguard unlocked clears the flag again.
        manager.onStart();
        assertFalse(VidAppOpenManagerClass.isShowingAppAd);

        PowerManager power = context.getSystemService(PowerManager.class);
        shadowOf(power).setIsInteractive(false);
        // A stop while the screen is non-interactive blocks app-open ads in the same way, until
        // the next interactive start.
        manager.onActivityStopped(activity);
        assertTrue(VidAppOpenManagerClass.isShowingAppAd);
        shadowOf(power).setIsInteractive(true);
        manager.onStart();
        assertFalse(VidAppOpenManagerClass.isShowingAppAd);
    }

    @Test
    public void aFailedConfigAnswerLeavesTheDefaultsAndTheSplashGoesOn() {
        // Appending missing/ sends the config request to a path the server answers as a failure.
        System.setProperty("storydownloader.ads_api", api + "missing/");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitForConfig();
        // The wait ended because canShowSplash turned false even though the request failed, and
        // the "unset" ad ids set in setUp remain.
        assertFalse(AdsConfig.canShowSplash);
        assertEquals("unset", AppSettings.interstitialAdUnitId);
        idle(Duration.ofSeconds(11));
        assertEquals(LanguageActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withALanguageChosenTheSplashGoesToMainWhenPermissionsAreHeld() {
        // With lang_select set, the splash skips the language screen and chooses between main and
        // permissions based on the grants.
        context.getSharedPreferences("my_pref_vid_saver", 0).edit().putBoolean("lang_select", true).commit();
        shadowOf((Application) context).grantPermissions(MEDIA);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitForConfig();
        idle(Duration.ofSeconds(11));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withALanguageChosenButNoPermissionsTheSplashGoesToThePermissionScreen() {
        context.getSharedPreferences("my_pref_vid_saver", 0).edit().putBoolean("lang_select", true).commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitForConfig();
        idle(Duration.ofSeconds(11));
        assertEquals(PermisionActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theSavedLanguageIsMarkedAndTheDeviceLanguageListedFirst() {
        // first_time_unselect false together with a saved code de means the screen opens with de
        // already chosen.
        context.getSharedPreferences("pref_first_lang", 0).edit().putBoolean("first_time_unselect", false).commit();
        context.getSharedPreferences("VdSaver_shared_prefs", 0).edit().putString("selected_language", "de").commit();
        // The device language, French here, is moved to the top of the list.
        Locale.setDefault(Locale.FRENCH);
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // Reads the adapter's items field directly to check the order and selection flags.
        List<?> languages = ((BookmarkHistoryAdapter) ((RecyclerView) activity.findViewById(R.id.listLanguages)).getAdapter()).items;
        assertEquals("fr", ((LanguageModel) languages.get(0)).getLanguageCode());
        for (Object language : languages) {
            LanguageModel model = (LanguageModel) language;
            // Exactly one row is selected, namely de, and every other row is not.
            assertEquals(model.getLanguageCode().equals("de"), model.isSelected());
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.imgRight).getVisibility());
    }

    @Test
    public void theTickWithNoLanguageChosenAsksForOne() {
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        activity.findViewById(R.id.imgRight).performClick();
        assertEquals(context.getString(R.string.toast_please_select), ShadowToast.getTextOfLatestToast());
        // Nothing is saved when the tick is pressed without a choice.
        assertNull(context.getSharedPreferences("VdSaver_shared_prefs", 0).getString("selected_language", null));
    }

    @Test
    public void aRefusalWithRationaleExplainsAndAsksAgain() {
        PermisionActivity activity = Robolectric.buildActivity(PermisionActivity.class).setup().get();
        // With rationale enabled for the first media permission, a refusal leads to the
        // explanation dialog.
        shadowOf(context.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_MEDIA_IMAGES, true);
        // -1 is PERMISSION_DENIED for all three permissions.
        activity.onRequestPermissionsResult(1011, MEDIA, new int[]{-1, -1, -1});
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(context.getString(R.string.permision_str_13), ((TextView) dialog.findViewById(R.id.txt_per_str)).getText().toString());
        dialog.findViewById(R.id.permi_ok1).performClick();
        assertFalse(dialog.isShowing());
        // OK on the explanation dialog dismisses it and requests again under the same code, 1011.
        assertEquals(1011, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void aRefusalForGoodOffersTheAppSettingsAndComesBackThroughResult1001() {
        PermisionActivity activity = Robolectric.buildActivity(PermisionActivity.class).setup().get();
        // Without rationale the refusal counts as permanent, so the dialog offers the app's
        // settings page instead.
        activity.onRequestPermissionsResult(1011, MEDIA, new int[]{-1, -1, -1});
        Dialog dialog = activity.getPermissionDialog();
        assertEquals(context.getString(R.string.per_str13), ((TextView) dialog.findViewById(R.id.txt_msg)).getText().toString());
        dialog.findViewById(R.id.permi_ok1).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.intent.getAction());
        assertEquals(Uri.fromParts("package", context.getPackageName(), null), settings.intent.getData());
        assertEquals(1001, settings.requestCode);

        shadowOf((Application) context).grantPermissions(MEDIA);
        // Returning from settings with the grants in place re-checks them and opens main after 300
        // ms of looper time.
        shadowOf(activity).receiveResult(settings.intent, 0, null);
        idle(Duration.ofMillis(300));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelOnTheSettingsDialogClosesTheAppAndDenyGoesToMain() {
        PermisionActivity refused = Robolectric.buildActivity(PermisionActivity.class).setup().get();
        refused.onRequestPermissionsResult(1011, MEDIA, new int[]{-1, -1, -1});
        // Cancel on the settings dialog finishes the permission screen.
        refused.getPermissionDialog().findViewById(R.id.permi_can1).performClick();
        assertTrue(refused.isFinishing());

        PermisionActivity denied = Robolectric.buildActivity(PermisionActivity.class).setup().get();
        // Deny on the permission screen still continues to main, without any request being made.
        denied.findViewById(R.id.denyButton).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(denied).getNextStartedActivity().getComponent().getClassName());
        assertTrue(denied.isFinishing());
    }

    /** Keeps the main looper running while the config request goes to the stand-in server. */
    private static void waitForConfig() {
        // Stops as soon as canShowSplash turns false; otherwise it gives up after 500 rounds,
        // about 5 seconds of looper time and at least 10 seconds of real time, without failing.
        for (int i = 0; i < 500 && AdsConfig.canShowSplash; i++) {
            idle(Duration.ofMillis(10));
            try {
                // The real sleep gives the server and request threads real time to run, while idle
                // runs whatever they have posted back to the main looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static void idle(Duration duration) {
        // Advances the paused main looper's clock by the given duration and runs every task that
        // falls due within it.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }
}
