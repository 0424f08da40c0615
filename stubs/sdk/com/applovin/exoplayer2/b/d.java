package com.applovin.exoplayer2.b;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

/**
 * Stand-in for an obfuscated class of the AppLovin SDK's repackaged ExoPlayer (com.applovin.exoplayer2.b.d; the SDK is
 * not served). b(bundle) restores one from a Bundle.
 */
public class d implements g_2 {
    public static g_2 b(Bundle bundle) {
        return new d();
    }
}
