package com.applovin.exoplayer2.e;

/**
 * Stand-in for the AppLovin SDK's repackaged ExoPlayer ExtractorsFactory (obfuscated as
 * com.applovin.exoplayer2.e.l): the extractors it offers.
 * Served applovin-sdk 11.5.3, tried, keeps the members called here private, under other names.
 */
public interface l {
    Extractor[] createExtractors();

    Extractor[] a(android.net.Uri uri, java.util.Map responseHeaders);
}
