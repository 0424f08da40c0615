package com.applovin.exoplayer2.l;

/**
 * Stand-in for an obfuscated class of the AppLovin SDK's repackaged ExoPlayer (com.applovin.exoplayer2.l.m; the SDK is
 * not served). A set of event flags.
 */
public class m {
}
