/*
 * Holds a cache folder and the number of values in each entry. Both are fixed at construction, and
 * the class does no file work of its own.
 */
package com.drasavik.storydownloader;

import java.io.File;

/**
 * Library internal: glide's DiskLruCache as CacheEntry reads it: the cache folder and the number
 * of values per entry.
 */
public class DiskCache {
    public final File directory;
    public final int valueCount;

    public DiskCache(File directory, int valueCount) {
        this.directory = directory;
        this.valueCount = valueCount;
    }
}
