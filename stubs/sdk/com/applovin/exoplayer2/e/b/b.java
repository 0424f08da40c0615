package com.applovin.exoplayer2.e.b;

import com.applovin.exoplayer2.e.h_2;

/**
 * Stand-in for an obfuscated class of the AppLovin SDK's repackaged ExoPlayer (com.applovin.exoplayer2.e.b.b; the SDK is
 * not served). d() makes its extractors; with no SDK
 * here there are none.
 */
public class b {
    public static h_2[] d() {
        return new h_2[0];
    }
}
