package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads (play-services-ads), which no registry here serves: the members the app calls.
 */
public class AdError {
    private final int code;

    public AdError(int code, String message, String domain) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
