/*
 * Captures everything one load needs, all final and set once: the context, two loaders, the uri,
 * the target size, the options and the wanted data class.
 */
package com.drasavik.storydownloader;

import android.content.Context;
import android.net.Uri;

/**
 * Library internal: glide QMediaStoreUriLoader's fetcher: the uri's data at a size, loaded as a
 * file or as a stream by the loader that fits.
 */
public class UriThumbnailFetcher {
    public final Context context;
    /**
     * There are two loaders so the data can be reached either as a file or as a stream, whichever
     * fits the uri.
     */
    public final ModelLoader fileLoader;
    public final ModelLoader streamLoader;
    public final Uri uri;
    /**
     * The width and height the data is requested at.
     */
    public final int width;
    public final int height;
    public final LoadOptions options;
    public final Class dataClass;

    public UriThumbnailFetcher(Context context, ModelLoader fileLoader, ModelLoader streamLoader, Uri uri, int width, int height,
                               LoadOptions options, Class dataClass) {
        this.context = context;
        this.fileLoader = fileLoader;
        this.streamLoader = streamLoader;
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.options = options;
        this.dataClass = dataClass;
    }
}
