package com.applovin.exoplayer2;

/**
 * Stand-in for a value class of the AppLovin SDK's repackaged ExoPlayer (obfuscated as
 * com.applovin.exoplayer2.ab).
 * Served applovin-sdk 11.5.3, tried, keeps the members called here private, under other names.
 */
public class ab {
}
