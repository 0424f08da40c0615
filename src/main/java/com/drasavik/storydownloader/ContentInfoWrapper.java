/*
 * Holds a platform ContentInfo and hands the same instance back on request.
 */
package com.drasavik.storydownloader;

import android.view.ContentInfo;

/**
 * Library internal: androidx.core ContentInfoCompat's API 31 implementation over the platform
 * ContentInfo.
 */
public class ContentInfoWrapper {
    private final ContentInfo info;

    public ContentInfoWrapper(ContentInfo info) {
        this.info = info;
    }

    /**
     * Returns the stored instance itself, so an unwrap gives back exactly what was wrapped.
     */
    public ContentInfo toContentInfo() {
        return info;
    }
}
