package com.applovin.exoplayer2.e.h;

import com.applovin.exoplayer2.e.h_2;

/**
 * Stand-in for an obfuscated class of the AppLovin SDK's repackaged ExoPlayer (com.applovin.exoplayer2.e.h.c; the SDK is
 * not served). b() makes its extractors; with no SDK
 * here there are none.
 */
public class c {
    public static h_2[] b() {
        return new h_2[0];
    }
}
