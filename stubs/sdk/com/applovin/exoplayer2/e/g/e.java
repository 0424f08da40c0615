package com.applovin.exoplayer2.e.g;

import com.applovin.exoplayer2.e.Extractor;

/**
 * Stand-in for an obfuscated class of the AppLovin SDK's repackaged ExoPlayer (com.applovin.exoplayer2.e.g.e). e() makes its extractors; with no SDK
 * here there are none.
 * Served applovin-sdk 11.5.3, tried, keeps the members called here private, under other names.
 */
public class e {
    public static Extractor[] e() {
        return new Extractor[0];
    }
}
