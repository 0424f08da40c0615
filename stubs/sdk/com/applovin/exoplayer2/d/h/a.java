package com.applovin.exoplayer2.d.h;

/**
 * Stand-in for an obfuscated class of the AppLovin SDK's repackaged ExoPlayer (com.applovin.exoplayer2.d.h.a). Something released.
 * Served applovin-sdk 11.5.3, tried, keeps the members called here private, under other names.
 */
public interface a {
    void release();
}
