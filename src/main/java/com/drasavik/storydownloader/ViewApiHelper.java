/*
 * A null listener for these MIME types unregisters the handler. The platform method exists only
 * from API 31, so callers must check the level first.
 */
package com.drasavik.storydownloader;

import android.view.View;

/**
 * Library internal: androidx.core ViewCompat.Api31Impl: removes a view's receive-content listener.
 */
public final class ViewApiHelper {
    public static void clearReceiveContentListener(View view, String[] mimeTypes) {
        view.setOnReceiveContentListener(mimeTypes, null);
    }
}
