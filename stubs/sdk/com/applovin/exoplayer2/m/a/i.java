package com.applovin.exoplayer2.m.a;

/**
 * Stand-in for a class of the AppLovin SDK's repackaged ExoPlayer (obfuscated as
 * com.applovin.exoplayer2.m.a.i). a(i) is the runnable body it posts; with
 * no SDK here it does nothing.
 * Served applovin-sdk 11.5.3, tried, keeps the members called here private, under other names.
 */
public class i {
    public static void a(i owner) {
    }
}
