package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads (play-services-ads), which no registry here serves: the members the app calls.
 */
public final class MobileAds {

    private MobileAds() {
    }

    public static void initialize(Context context) {
    }
}
