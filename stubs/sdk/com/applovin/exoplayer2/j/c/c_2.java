package com.applovin.exoplayer2.j.c;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

/**
 * Stand-in for an obfuscated class of the AppLovin SDK's repackaged ExoPlayer (com.applovin.exoplayer2.j.c.c_2; the SDK is
 * not served). d(bundle) restores one from a Bundle.
 */
public class c_2 implements g_2 {
    public static g_2 d(Bundle bundle) {
        return new c_2();
    }
}
