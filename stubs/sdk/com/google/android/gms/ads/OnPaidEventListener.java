package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads (play-services-ads), which no registry here serves: the members the app calls.
 */
public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
