package com.applovin.exoplayer2.j.c;

import android.os.Bundle;

import com.applovin.exoplayer2.Bundleable;

/**
 * Stand-in for an obfuscated class of the AppLovin SDK's repackaged ExoPlayer (com.applovin.exoplayer2.j.c.c_2). d(bundle) restores one from a Bundle.
 * Served applovin-sdk 11.5.3, tried, keeps the members called here private, under other names.
 */
public class c_2 implements Bundleable {
    public static Bundleable d(Bundle bundle) {
        return new c_2();
    }
}
