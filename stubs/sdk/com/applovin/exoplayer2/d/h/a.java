package com.applovin.exoplayer2.d.h;

/**
 * Stand-in for an obfuscated class of the AppLovin SDK's repackaged ExoPlayer (com.applovin.exoplayer2.d.h.a; the SDK is
 * not served). Something released.
 */
public interface a {
    void release();
}
