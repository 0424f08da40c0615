/*
 * Wraps content offered to a view and keeps the wrapper that reaches the platform object.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: androidx.core's ContentInfoCompat, content offered to a view (impl holds the
 * platform object).
 */
public class ContentPayload {
    public final ContentInfoWrapper impl;

    public ContentPayload(ContentInfoWrapper impl) {
        this.impl = impl;
    }
}
