package com.applovin.exoplayer2;

import android.os.Bundle;

/**
 * Stand-in for an obfuscated class of the AppLovin SDK's repackaged ExoPlayer (com.applovin.exoplayer2.g_2 in the project's import; the SDK is
 * not served). A Bundleable, and its Creator (a).
 */
public interface g_2 {
    interface a {
        g_2 fromBundle(Bundle bundle);
    }
}
