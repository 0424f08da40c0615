/*
 * Sets up process-wide statics once, when the application is created: the instance, its context,
 * one analytics object and the settings store.
 */
package com.drasavik.storydownloader;

import android.app.Application;
import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * The Application. It sets its instance before anything touches AppSettings, whose static
 * fields read it. analytics, firebaseAnalytics and f are one FirebaseAnalytics under the names its
 * callers use; d is the instance under another name.
 */
public class MyApplication extends Application {

    public static MyApplication instance;
    public static MyApplication d;
    public static Context appContext;
    public static FirebaseAnalytics analytics;
    public static FirebaseAnalytics firebaseAnalytics;
    public static FirebaseAnalytics f;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before AppSettings is constructed below, because its static fields read the
        // instance.
        instance = this;
        d = this;
        appContext = getApplicationContext();
        // One FirebaseAnalytics object, shared by all three fields.
        analytics = FirebaseAnalytics.getInstance(this);
        firebaseAnalytics = analytics;
        f = analytics;
        // Last step, so every field above is ready when AppSettings starts.
        AppSettings.instance = new AppSettings(this);
    }
}
