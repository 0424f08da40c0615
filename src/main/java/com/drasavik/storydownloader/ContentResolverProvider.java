/*
 * Supplies DocumentTreeHelper's content resolver on demand, from the helper's context.
 */
package com.drasavik.storydownloader;

import android.content.ContentResolver;

import kotlin.jvm.functions.Function0;

/**
 * Library internal: the lazy initializer of DocumentTreeHelper's content resolver.
 */
public final class ContentResolverProvider implements Function0<ContentResolver> {
    private final DocumentTreeHelper helper;

    public ContentResolverProvider(DocumentTreeHelper helper) {
        this.helper = helper;
    }

    @Override
    public ContentResolver invoke() {
        // Reads helper.context at call time, so the context must be set before the first invoke.
        return helper.context.getContentResolver();
    }
}
