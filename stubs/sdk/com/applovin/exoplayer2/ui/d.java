package com.applovin.exoplayer2.ui;

/**
 * Stand-in for a view class of the AppLovin SDK's repackaged ExoPlayer UI (obfuscated as
 * com.applovin.exoplayer2.ui.d). a(d) is the runnable body it posts; with
 * no SDK here it does nothing.
 * Served applovin-sdk 11.5.3, tried, keeps the members called here private, under other names.
 */
public class d {
    public static void a(d owner) {
    }
}
