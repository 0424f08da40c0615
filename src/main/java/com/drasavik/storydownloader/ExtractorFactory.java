/*
 * Static helpers for extractor arrays: one asks a dispatcher for its extractors, the other returns
 * a fresh zero-length array.
 */
package com.drasavik.storydownloader;

import android.net.Uri;

import com.applovin.exoplayer2.e.Extractor;

import java.util.Map;

public abstract class ExtractorFactory {
    public static Extractor[] createExtractors(com.applovin.exoplayer2.e.l dispatcher, Uri uri, Map map) {
        // uri and map are ignored; the result is whatever the dispatcher's no-argument method
        // returns.
        return dispatcher.createExtractors();
    }

    public static Extractor[] emptyExtractors() {
        return new Extractor[0];
    }
}
