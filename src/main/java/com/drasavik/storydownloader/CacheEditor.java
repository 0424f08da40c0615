/*
 * Binds an edit to the single CacheEntry given at construction; the reference cannot change
 * afterwards.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: glide disklrucache's Editor, the edit in progress on a CacheEntry.
 */
public class CacheEditor {
    public final CacheEntry entry;

    public CacheEditor(CacheEntry entry) {
        this.entry = entry;
    }
}
