package com.applovin.exoplayer2.l;

/**
 * Stand-in for an obfuscated class of the AppLovin SDK's repackaged ExoPlayer (com.applovin.exoplayer2.l.h). A consumer.
 * Served applovin-sdk 11.5.3, tried, keeps the members called here private, under other names.
 */
public interface h {
    void accept(Object value);
}
