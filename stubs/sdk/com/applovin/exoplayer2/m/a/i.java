package com.applovin.exoplayer2.m.a;

/**
 * Stand-in for a class of the AppLovin SDK's repackaged ExoPlayer (obfuscated as
 * com.applovin.exoplayer2.m.a.i; the SDK is not served). a(i) is the runnable body it posts; with
 * no SDK here it does nothing.
 */
public class i {
    public static void a(i owner) {
    }
}
