package com.applovin.exoplayer2;

import android.os.Bundle;

/**
 * Stand-in for an obfuscated class of the AppLovin SDK's repackaged ExoPlayer (com.applovin.exoplayer2.g_2 in the project's import). A Bundleable, and its Creator (a).
 * Served applovin-sdk 11.5.3, tried, keeps the members called here private, under other names.
 */
public interface g_2 {
    interface a {
        g_2 fromBundle(Bundle bundle);
    }
}
