package com.applovin.exoplayer2.e;

/**
 * Stand-in for the AppLovin SDK's repackaged ExoPlayer ExtractorsFactory (obfuscated as
 * com.applovin.exoplayer2.e.l): the extractors it offers.
 * Served applovin-sdk 11.5.3, tried, keeps the members called here private, under other names.
 */
public interface l {
    h_2[] createExtractors();

    h_2[] a(android.net.Uri uri, java.util.Map responseHeaders);
}
