package com.applovin.exoplayer2.a;

/**
 * Stand-in for the AppLovin SDK's repackaged ExoPlayer AnalyticsListener (obfuscated as
 * com.applovin.exoplayer2.a.b) and its EventTime (b.a).
 * Served applovin-sdk 11.5.3, tried, keeps the members called here private, under other names.
 */
public interface b {
    final class a {
    }
}
