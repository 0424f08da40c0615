/*
 * A model loader for Uris that handles media content Uris only on API 29 and above. It returns
 * load data keyed by the Uri, whose thumbnail fetcher receives the file and stream loaders, the
 * requested size and the options.
 */
package com.drasavik.storydownloader;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

public final class UriThumbnailLoaderFactory implements ModelLoader {
    public final Context appContext;
    public final ModelLoader fileLoader;
    public final Class dataClass;
    public final ModelLoader streamLoader;

    @Override
    public final boolean handles(Object obj) {
        // The model is cast to Uri, so any other type throws ClassCastException.
        Uri uri = (Uri) obj;
        return Build.VERSION.SDK_INT >= 29 && MediaStoreUriUtils.isMediaContentUri(uri);
    }

    @Override
    public final LoadData buildLoadData(Object obj, int width, int height, LoadOptions loadOptions) {
        Uri uri = (Uri) obj;
        return new LoadData(new UriDataFetcher(uri), new UriThumbnailFetcher(appContext, this.fileLoader, this.streamLoader, uri, width, height, loadOptions, dataClass));
    }

    public UriThumbnailLoaderFactory(Context context, ModelLoader fileModelLoader, ModelLoader streamModelLoader, Class cls) {
        // Stores the application context instead of the caller's context.
        this.appContext = context.getApplicationContext();
        this.fileLoader = fileModelLoader;
        this.streamLoader = streamModelLoader;
        this.dataClass = cls;
    }
}
