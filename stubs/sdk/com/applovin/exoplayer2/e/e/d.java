package com.applovin.exoplayer2.e.e;

import com.applovin.exoplayer2.e.h_2;

/**
 * Stand-in for an obfuscated class of the AppLovin SDK's repackaged ExoPlayer (com.applovin.exoplayer2.e.e.d; the SDK is
 * not served). i() makes its extractors; with no SDK
 * here there are none.
 */
public class d {
    public static h_2[] i() {
        return new h_2[0];
    }
}
