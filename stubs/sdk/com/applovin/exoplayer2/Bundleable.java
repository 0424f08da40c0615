package com.applovin.exoplayer2;

import android.os.Bundle;

/**
 * Stand-in for the AppLovin SDK's repackaged ExoPlayer Bundleable (obfuscated in the SDK) and its
 * Creator (a).
 * Served applovin-sdk 11.5.3, tried, keeps the members called here private, under other names.
 */
public interface Bundleable {
    interface a {
        Bundleable fromBundle(Bundle bundle);
    }
}
