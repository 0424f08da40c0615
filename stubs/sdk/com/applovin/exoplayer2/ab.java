package com.applovin.exoplayer2;

/**
 * Stand-in for a value class of the AppLovin SDK's repackaged ExoPlayer (obfuscated as
 * com.applovin.exoplayer2.ab; the SDK is not served).
 */
public class ab {
}
