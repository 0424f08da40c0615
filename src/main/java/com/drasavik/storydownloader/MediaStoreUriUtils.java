/*
 * Passes a URI straight to CommonUtils.isMediaContentUri and returns its answer unchanged, adding
 * no checks of its own.
 */
package com.drasavik.storydownloader;

import android.net.Uri;

/**
 * CommonUtils.isMediaContentUri under the name UriThumbnailLoaderFactory calls.
 */
public final class MediaStoreUriUtils {
    public static boolean isMediaContentUri(Uri uri) {
        return CommonUtils.isMediaContentUri(uri);
    }
}
