package com.applovin.exoplayer2.e.f;

import com.applovin.exoplayer2.e.Extractor;

/**
 * Stand-in for an obfuscated class of the AppLovin SDK's repackaged ExoPlayer (com.applovin.exoplayer2.e.f.d). e() makes its extractors (none here); f(...) is
 * a frame predicate that matches nothing here.
 * Served applovin-sdk 11.5.3, tried, keeps the members called here private, under other names.
 */
public class d {
    public static Extractor[] e() {
        return new Extractor[0];
    }

    public static boolean f(int a, int b, int c, int d, int e) {
        return false;
    }
}
