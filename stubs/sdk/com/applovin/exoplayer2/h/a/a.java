package com.applovin.exoplayer2.h.a;

import android.os.Bundle;

import com.applovin.exoplayer2.Bundleable;

/**
 * Stand-in for an obfuscated class of the AppLovin SDK's repackaged ExoPlayer (com.applovin.exoplayer2.h.a.a). b(bundle) restores one (and its nested a_2)
 * from a Bundle.
 * Served applovin-sdk 11.5.3, tried, keeps the members called here private, under other names.
 */
public class a implements Bundleable {
    public static Bundleable b(Bundle bundle) {
        return new com.applovin.exoplayer2.h.a.a();
    }

    public static class a_2 implements Bundleable {
        public static Bundleable b(Bundle bundle) {
            return new a_2();
        }
    }
}
