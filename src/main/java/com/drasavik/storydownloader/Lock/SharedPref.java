/*
 * Static helpers over two private preference files, storing string values. Most settings live in
 * the "hidevideos" file, where reads default to "0". The sort order lives in a separate file named
 * by PREF_SORT_ORDER, with "Descending" as its default.
 */
package com.drasavik.storydownloader.Lock;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPref {
    public static final String PREF_SORT_ORDER = "PrefSortOrder";
    public static final String dSecurityQue = "SecurityQuenew";
    public static final String dSecurityAns = "SecurityAnsnew";
    public static final String dPinLock = "PinLocknew";
    public static final String dOneTime = "OneTimenew";
    public static final String dGridColumn = "GridColumnnew";
    public static final String dVibrate = "Vibratenew";
    public static final String dSlideTimeDelay = "SlideTimeDelaynew";

    /**
     * Clears only the "hidevideos" file, so the stored sort order survives.
     */
    public static void deleteAllSharedPrefs(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("hidevideos", Context.MODE_PRIVATE);
        prefs.edit().clear().commit();
    }

    public static String getPrefSortOrder(Context mContext, String key) {
        // PREF_SORT_ORDER serves as the file name here, and the caller supplies the key inside it.
        SharedPreferences pref = mContext.getSharedPreferences(PREF_SORT_ORDER, Context.MODE_PRIVATE);
        return pref.getString(key, "Descending");

    }

    public static String getSharedPrefData(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences("hidevideos", Context.MODE_PRIVATE);
        // The "0" default makes flag keys such as dVibrate read as off until they are set.
        return prefs.getString(key, "0");
    }


    public static void setSharedPrefData(Context context, String key, String password) {
        SharedPreferences.Editor prefs = context.getSharedPreferences("hidevideos", Context.MODE_PRIVATE).edit();
        prefs.putString(key, password);
        // commit writes to disk synchronously, so the value is stored before this method returns.
        prefs.commit();

    }
}
