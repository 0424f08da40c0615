package com.applovin.exoplayer2.i;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

/**
 * Stand-in for an obfuscated class of the AppLovin SDK's repackaged ExoPlayer (com.applovin.exoplayer2.i.a_2; the SDK is
 * not served). b(bundle) restores one from a Bundle.
 */
public class a_2 implements g_2 {
    public static g_2 b(Bundle bundle) {
        return new a_2();
    }
}
