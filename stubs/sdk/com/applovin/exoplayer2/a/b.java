package com.applovin.exoplayer2.a;

/**
 * Stand-in for the AppLovin SDK's repackaged ExoPlayer AnalyticsListener (obfuscated as
 * com.applovin.exoplayer2.a.b) and its EventTime (b.a); the SDK is not served.
 */
public interface b {
    final class a {
    }
}
