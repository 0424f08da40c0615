package com.drasavik.storydownloader;

import android.content.Context;

/**
 * Stand-in for OneSignal's OneSignalPrefs: strings saved in its preferences file.
 * Served OneSignal 5.1.20 and 4.8.12, tried, hold no class under the obfuscated names called here.
 */
public final class PreferenceStore {
    public static final String preferencesName = "OneSignal";

    public static void saveString(String prefsName, String key, String value) {
        Context context = com.onesignal.w.b;
        if (context != null) {
            context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).edit().putString(key, value).apply();
        }
    }
}
