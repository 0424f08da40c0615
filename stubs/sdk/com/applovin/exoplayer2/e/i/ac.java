package com.applovin.exoplayer2.e.i;

import com.applovin.exoplayer2.e.h_2;

/**
 * Stand-in for an obfuscated class of the AppLovin SDK's repackaged ExoPlayer (com.applovin.exoplayer2.e.i.ac; the SDK is
 * not served). e() makes its extractors; with no SDK
 * here there are none.
 */
public class ac {
    public static h_2[] e() {
        return new h_2[0];
    }
}
