/*
 * Drives the app on the JVM. start() points the app at local servers through system properties,
 * registers providers, and then builds screens one after another, collecting report lines that go
 * out only at the end. nextScreen picks the app's own screen out of everything that was started.
 * actAsUser performs the taps on the language and permission screens when the app stops by itself.
 * withText and visibleTexts walk view trees depth first. The static state of AdsConfig,
 * AppSettings and Gl_inter_ads is read both during and after the run.
 */
package com.drasavik.storydownloader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.recyclerview.widget.RecyclerView;


import com.drasavik.storydownloader.ADs.aproClass.Gl_inter_ads;
import com.drasavik.storydownloader.activityy.LanguageActivity;
import com.drasavik.storydownloader.activityy.PermisionActivity;
import com.drasavik.storydownloader.stubs.AdsConfigServer;
import com.drasavik.storydownloader.stubs.ExternalStorageProvider;
import com.drasavik.storydownloader.stubs.MediaStoreProvider;
import com.drasavik.storydownloader.stubs.VideoHostServer;
import com.drasavik.storydownloader.stubs.WallpaperApiServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's start (not a test: the normal test run skips it). With the stand-in servers of stubs/
 * up on 127.0.0.1 and the settings pointing at them, it launches the launcher activity that the
 * manifest names under Robolectric, runs the main looper through the splash's timers, following
 * each screen the app opens, then prints the activity on screen and its visible texts and writes
 * a PNG of the screen to target/app-start.png (the same report goes to target/app-start.txt).
 *
 * mvn -B -ntp test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false -Dsurefire.redirect=false
 *
 * With -Dstart.language=English (a row of the language screen) it goes on as a user would: picks
 * that language, ticks it, allows the permissions, and ends on the screen after them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    /**
     * The order matters: properties and providers must be in place before the first screen is
     * built, and the report lines keep the order in which things happened.
     */
    @Test
    public void start() throws Exception {
        List<String> report = new ArrayList<>();
        // Set only when absent, so a value given with -D on the command line wins.
        if (System.getProperty("storydownloader.ads_key") == null) {
            System.setProperty("storydownloader.ads_key", "storydownloader-local-key");
        }
        // Each server's start() returns the address that becomes the matching property, so the
        // app's requests reach that server.
        System.setProperty("storydownloader.ads_api", AdsConfigServer.start());
        report.add("ads-config server: " + System.getProperty("storydownloader.ads_api"));
        String videoHost = VideoHostServer.start();
        // The property is the host's address followed by /video/.
        System.setProperty("storydownloader.vimeo_config", videoHost + "/video/");
        report.add("video-host server: " + videoHost);
        String wallpaperApi = WallpaperApiServer.start();
        System.setProperty("storydownloader.wallpaper_api", wallpaperApi);
        report.add("wallpaper API server: " + wallpaperApi);

        Context context = RuntimeEnvironment.getApplication();
        // The manifest declares it, as a merged manifest would, and the system installs the
        // providers before the app starts, which Robolectric does not: lifecycle-process's tells
        // ProcessLifecycleOwner when the app comes to the foreground (the splash and app-open ads
        // listen to it).
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class,
                context.getPackageName() + ".lifecycle-process");
        // Robolectric has no MediaStore or external-storage documents provider: their stand-ins
        // of stubs/ answer for them.
        MediaStoreProvider.register();
        ExternalStorageProvider.register();
        // With -Dstart.language=<a row's text>, a user goes on past the first screens: picks that
        // language and ticks it, then allows the permissions the app asks for.
        String language = System.getProperty("start.language");
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        Activity screen = null;
        Intent next = launch;
        // Each screen the app opens is launched in turn, as the system would.
        for (int hop = 0; next != null && hop < 6; hop++) {
            // At most six screens are followed, so screens that keep opening one another cannot
            // run forever; the chain stops earlier once no screen of this app was started.
            report.add("launch: " + next.getComponent().getClassName());
            Class<? extends Activity> activityClass =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() takes the screen through create, start and resume and makes it visible.
            screen = Robolectric.buildActivity(activityClass, next).setup().get();
            // Answers of the servers come on their own threads: keep the main looper running in
            // small steps while waiting, then let the splash's timers (up to 10 s) run out.
            for (int i = 0; i < 100 && AdsConfig.canShowSplash && !screen.isFinishing(); i++) {
                // Each round gives 10 ms of looper time and 20 ms of real time for the server
                // threads, so 100 rounds cap the wait near 3 s; it ends sooner once the splash
                // flag drops or the screen finishes.
                looper.idleFor(Duration.ofMillis(10));
                Thread.sleep(20);
            }
            // Eleven seconds of looper time outlast the 10 s timers, so whatever they post has run
            // before the next screen is looked for.
            looper.idleFor(Duration.ofSeconds(11));
            next = nextScreen(screen);
            // The user acts only when the app opened nothing by itself and a language was given.
            if (next == null && language != null) {
                next = actAsUser(screen, language, report);
            }
        }

        report.add("on screen: " + screen.getClass().getName() + (screen.isFinishing() ? " (finishing)" : ""));
        View decor = screen.getWindow().getDecorView();
        report.add("visible texts: " + visibleTexts(decor));
        // The latest dialog may belong to an earlier screen or may already be dismissed, hence the
        // isShowing check.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            report.add("dialog on top, visible texts: " + visibleTexts(dialog.getWindow().getDecorView()));
        }
        // These statics are read after the run, so they show what the ads config left in them.
        report.add("AppSettings: interstitialAdUnitId=" + AppSettings.interstitialAdUnitId
                + ", appOpenAdUnitId=" + AppSettings.appOpenAdUnitId
                + ", nativeAdUnitIdInApp1=" + AppSettings.nativeAdUnitIdInApp1
                + ", updateNow=" + AppSettings.updateNow
                + ", playStoreLink=" + AppSettings.playStoreLink
                + ", contentRating=" + AppSettings.contentRating
                + ", langNativeShow=" + AppSettings.langNativeShow);
        report.add("Gl_inter_ads: max=" + Gl_inter_ads.ginter_max_inter_ads_show
                + ", gap=" + Gl_inter_ads.ginter_gapbetweentwointer
                + ", countDown=" + Gl_inter_ads.ginter_CountDownTimer);

        // Relative to the working directory, which under Maven is the module's folder.
        File png = new File("target/app-start.png");
        png.getParentFile().mkdirs();
        // The qualifiers w360dp-h640dp at xhdpi (two pixels per dp) give about 720 by 1280 pixels;
        // createBitmap throws on a zero size, so the decor must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // This draws real pixels only because the class runs in NATIVE graphics mode.
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        report.add("screen PNG: " + png.getAbsolutePath());

        // Autoflush is on and UTF-8 is set, so texts in other languages survive in the file.
        try (PrintStream text = new PrintStream(new FileOutputStream("target/app-start.txt"), true, "UTF-8")) {
            for (String line : report) {
                System.out.println(line);
                text.println(line);
            }
        }
    }

    /** What a user does on the language and permission screens; the screen the app opens next. */
    private static Intent actAsUser(Activity screen, String language, List<String> report) {
        // Only the language and permission screens have user steps; returning null on any other
        // screen ends the chain.
        if (screen instanceof LanguageActivity) {
            report.add("tap: the row " + language + ", then the tick");
            // The row text must equal the given name exactly, so -Dstart.language=English matches
            // a row reading English but not one reading english.
            View text = withText(screen.findViewById(R.id.listLanguages), language);
            if (text == null) {
                report.add("no row " + language);
                return null;
            }
            // Climbs from the matched text up to the row's item view, which is the RecyclerView's
            // direct child, and clicks that view rather than the text inside it.
            while (!(text.getParent() instanceof RecyclerView)) {
                text = (View) text.getParent();
            }
            text.performClick();
            screen.findViewById(R.id.imgRight).performClick();
        } else if (screen instanceof PermisionActivity) {
            report.add("tap: allow, and allow in the system's dialog");
            // Robolectric's shadow records the button's request instead of showing a system
            // dialog.
            screen.findViewById(R.id.permissionButton).performClick();
            ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
            // Granting through the shadow makes later permission checks answer granted, not only
            // the callback below.
            shadowOf(screen.getApplication()).grantPermissions(request.requestedPermissions);
            // A new int array is all zeros, and 0 is PERMISSION_GRANTED, so three requested
            // permissions report {0, 0, 0}, meaning every one is allowed.
            screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[request.requestedPermissions.length]);
        } else {
            return null;
        }
        // One second of looper time lets work posted by the clicks run before the next screen is
        // looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return nextScreen(screen);
    }

    /** The app's next screen: the system's screens (a permission dialog, a chooser) pass by. */
    private static Intent nextScreen(Activity screen) {
        // Takes started intents in order and drops those with no component (implicit ones, such as
        // a chooser) or from another package. It returns the first intent of this app, or null
        // once the queue is empty. Dropped intents are consumed.
        Intent next;
        do {
            next = shadowOf(screen).getNextStartedActivity();
        } while (next != null && (next.getComponent() == null
                || !next.getComponent().getPackageName().equals(screen.getPackageName())));
        return next;
    }

    /**
     * Searches depth first, parents before children, and returns the first TextView whose text
     * matches by contentEquals, which compares styled text by its characters; returns null if none
     * matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Collects non-empty TextView texts in depth-first order; a view that is not shown, whether
     * through itself or an ancestor, cuts off its whole subtree.
     */
    private static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        if (!view.isShown()) {
            return texts;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.addAll(visibleTexts(group.getChildAt(i)));
            }
        }
        return texts;
    }
}
