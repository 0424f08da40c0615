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

    /**
     * Builds one clean file and one ".tmp" dirty file per value slot; for example, key "abc" slot
     * 0 gives "abc.0" and "abc.0.tmp".
     */
    public CacheEntry(DiskCache diskCache, String str) {
        this.cache = diskCache;
        this.key = str;
        int i = diskCache.valueCount;
        this.lengths = new long[i];
        this.cleanFiles = new File[i];
        this.dirtyFiles = new File[i];
        StringBuilder sb = new StringBuilder(str);
        sb.append('.');
        int length = sb.length();
        for (int i2 = 0; i2 < diskCache.valueCount; i2++) {
            sb.append(i2);
            this.cleanFiles[i2] = new File(diskCache.directory, sb.toString());
            sb.append(".tmp");
            this.dirtyFiles[i2] = new File(diskCache.directory, sb.toString());
            // Truncates back to "key." so the next slot index replaces the previous one instead of
            // being appended to it.
            sb.setLength(length);
        }
    }

    /**
     * Each length is preceded by a space, so lengths {12, 5} give " 12 5", which starts with a
     * space.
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
