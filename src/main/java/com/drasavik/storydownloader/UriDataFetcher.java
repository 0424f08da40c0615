/*
 * Equality and hash both come from the wrapped object, so two wrappers around equal objects match
 * as the same key. The wrapped object must be non-null for equals and hashCode to work.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: glide's ObjectKey: an object (a uri, or a random signature of a gif frame) is
 * the load's cache key.
 */
public class UriDataFetcher {
    public final Object uri;

    public UriDataFetcher(Object uri) {
        this.uri = uri;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof UriDataFetcher && uri.equals(((UriDataFetcher) o).uri);
    }

    @Override
    public int hashCode() {
        return uri.hashCode();
    }
}
