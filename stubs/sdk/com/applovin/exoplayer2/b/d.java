package com.applovin.exoplayer2.b;

import android.os.Bundle;

import com.applovin.exoplayer2.Bundleable;

/**
 * Stand-in for an obfuscated class of the AppLovin SDK's repackaged ExoPlayer (com.applovin.exoplayer2.b.d). b(bundle) restores one from a Bundle.
 * Served applovin-sdk 11.5.3, tried, keeps the members called here private, under other names.
 */
public class d implements Bundleable {
    public static Bundleable b(Bundle bundle) {
        return new d();
    }
}
