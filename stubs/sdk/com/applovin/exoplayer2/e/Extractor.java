package com.applovin.exoplayer2.e;

/**
 * Stand-in for the AppLovin SDK's repackaged ExoPlayer Extractor (obfuscated in the SDK).
 * Served applovin-sdk 11.5.3, tried, keeps the members called here private, under other names.
 */
public interface Extractor {
}
