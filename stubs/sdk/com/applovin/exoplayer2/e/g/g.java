package com.applovin.exoplayer2.e.g;

import com.applovin.exoplayer2.e.h_2;

/**
 * Stand-in for an obfuscated class of the AppLovin SDK's repackaged ExoPlayer (com.applovin.exoplayer2.e.g.g; the SDK is
 * not served). g() makes its extractors; with no SDK
 * here there are none.
 */
public class g {
    public static h_2[] g() {
        return new h_2[0];
    }
}
