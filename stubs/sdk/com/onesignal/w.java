package com.onesignal;

import android.app.Activity;
import android.content.Context;

import com.drasavik.storydownloader.LogLevel;
import com.drasavik.storydownloader.PendingJob;

import org.json.JSONArray;

import java.util.ArrayList;

/**
 * Stand-in for the OneSignal SDK's main class (com.onesignal.OneSignal, obfuscated as w), with
 * the static state and calls the project's library code reaches. There is no
 * OneSignal backend here: no player is registered, logs go to android.util.Log, and the in-app
 * preview and notification openers have nothing to show.
 * Served OneSignal 5.1.20 and 4.8.12, tried, hold no class under the obfuscated names called here.
 */
public class w {
    public static Context b;
    public static String h;
    public static String H;
    public static String d_3;
    public static boolean J;
    public static boolean n;
    public static int subscribableStatus = 1;
    public static final Object r_6 = new Object();
    public static final ArrayList a = new ArrayList();
    public static PendingJob f0;
    private static final OSSubscriptionState subscriptionState = new OSSubscriptionState();
    private static final f manager = new f();
    private static final InAppMessageController controller = new InAppMessageController();

    public static void b(LogLevel level, String message, Throwable throwable) {
        android.util.Log.println(level.ordinal() + 2, "OneSignal", throwable == null ? message : message + "\n" + android.util.Log.getStackTraceString(throwable));
    }

    public static OSSubscriptionState k(Context context) {
        return subscriptionState;
    }

    public static String s() {
        return h;
    }

    public static String q() {
        return d_3;
    }

    public static f m() {
        return manager;
    }

    public static InAppMessageController n() {
        return controller;
    }

    public static void z() {
    }

    public static void d() {
    }

    public static void M(JSONArray tags, boolean replaceExisting, d callback) {
    }

    public static void F(Activity activity, JSONArray data) {
    }

    public static class InAppMessageController {
        public void Y(String previewId) {
        }
    }
}
