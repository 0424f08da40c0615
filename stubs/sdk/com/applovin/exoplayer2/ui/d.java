package com.applovin.exoplayer2.ui;

/**
 * Stand-in for a view class of the AppLovin SDK's repackaged ExoPlayer UI (obfuscated as
 * com.applovin.exoplayer2.ui.d; the SDK is not served). a(d) is the runnable body it posts; with
 * no SDK here it does nothing.
 */
public class d {
    public static void a(d owner) {
    }
}
