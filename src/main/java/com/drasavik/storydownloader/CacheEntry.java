/*
 * Holds the bookkeeping for one DiskCache key: a length slot and a pair of clean and dirty files
 * for each value index, all sized by the cache's valueCount.
 */
package com.drasavik.storydownloader;

import java.io.File;

public final class CacheEntry {

    public final String key;
    public final long[] lengths;
    public final File[] cleanFiles;
    public final File[] dirtyFiles;
    public boolean ready;
    public CacheEditor editor;
    public long sequence;
    public final DiskCache cache;

    public CacheEntry(DiskCache diskCache, String key) {
        this.cache = diskCache;
        this.key = key;
        int valueCount = diskCache.valueCount;
        this.lengths = new long[valueCount];
        this.cleanFiles = new File[valueCount];
        this.dirtyFiles = new File[valueCount];
        // File names are built from the key, a dot and the index, with ".tmp" added for the dirty
        // file; for key "abc", index 1 gives "abc.1" and "abc.1.tmp" in the cache directory.
        StringBuilder sb = new StringBuilder(key);
        sb.append('.');
        int length = sb.length();
        for (int i = 0; i < diskCache.valueCount; i++) {
            sb.append(i);
            this.cleanFiles[i] = new File(diskCache.directory, sb.toString());
            sb.append(".tmp");
            this.dirtyFiles[i] = new File(diskCache.directory, sb.toString());
            // Truncating back to "key." keeps the index and ".tmp" suffix of one round from
            // leaking into the next name.
            sb.setLength(length);
        }
    }

    /**
     * Each length is prefixed by a space, so {3, 10} yields " 3 10" and zero values yield an empty
     * string.
     */
    public final String getLengths() {
        StringBuilder sb = new StringBuilder();
        for (long j : this.lengths) {
            sb.append(' ');
            sb.append(j);
        }
        return sb.toString();
    }
}
