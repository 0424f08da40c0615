package com.applovin.exoplayer2.l;

/**
 * Stand-in for an obfuscated class of the AppLovin SDK's repackaged ExoPlayer (com.applovin.exoplayer2.l.m). A set of event flags.
 * Served applovin-sdk 11.5.3, tried, keeps the members called here private, under other names.
 */
public class m {
}
