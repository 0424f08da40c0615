package com.applovin.exoplayer2.l;

/**
 * Stand-in for an obfuscated class of the AppLovin SDK's repackaged ExoPlayer (com.applovin.exoplayer2.l.h; the SDK is
 * not served). A consumer.
 */
public interface h {
    void accept(Object value);
}
