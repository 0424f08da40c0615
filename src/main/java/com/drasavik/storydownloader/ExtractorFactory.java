package com.drasavik.storydownloader;

import android.net.Uri;

import com.applovin.exoplayer2.e.h_2;

import java.util.Map;

public abstract class ExtractorFactory {
    /**
     * uri and map are ignored, so the result depends only on the dispatcher.
     */
    public static h_2[] createExtractors(com.applovin.exoplayer2.e.l dispatcher, Uri uri, Map map) {
        return dispatcher.createExtractors();
    }

    public static h_2[] emptyExtractors() {
        // Returns an empty array, never null.
        return new h_2[0];
    }
}
