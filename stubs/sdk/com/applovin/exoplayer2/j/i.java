package com.applovin.exoplayer2.j;

import android.os.Bundle;

import com.applovin.exoplayer2.Bundleable;

/**
 * Stand-in for an obfuscated class of the AppLovin SDK's repackaged ExoPlayer (com.applovin.exoplayer2.j.i). b(bundle) restores one from a Bundle.
 * Served applovin-sdk 11.5.3, tried, keeps the members called here private, under other names.
 */
public class i implements Bundleable {
    public static Bundleable b(Bundle bundle) {
        return new i();
    }
}
