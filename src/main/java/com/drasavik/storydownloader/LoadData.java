/*
 * Pairs the key a load is cached under with the fetcher that gets its data; both are fixed.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: glide ModelLoader.LoadData: the cache key of a load and what fetches its data.
 */
public class LoadData {
    public final Object sourceKey;
    public final Object fetcher;

    public LoadData(Object sourceKey, Object fetcher) {
        this.sourceKey = sourceKey;
        this.fetcher = fetcher;
    }
}
