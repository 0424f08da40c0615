package com.applovin.exoplayer2.e;

/**
 * Stand-in for the AppLovin SDK's repackaged ExoPlayer Extractor (named h_2 in the project's
 * import; the SDK is not served).
 */
public interface h_2 {
}
