package com.applovin.exoplayer2.e;

/**
 * Stand-in for the AppLovin SDK's repackaged ExoPlayer ExtractorsFactory (obfuscated as
 * com.applovin.exoplayer2.e.l; the SDK is not served): the extractors it offers.
 */
public interface l {
    h_2[] createExtractors();

    h_2[] a(android.net.Uri uri, java.util.Map responseHeaders);
}
