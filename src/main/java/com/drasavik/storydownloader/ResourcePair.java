/*
 * Immutable pair holding a HeaderList as first and RequestBodies as second.
 */
package com.drasavik.storydownloader;

public final class ResourcePair {
    public final HeaderList first;
    public final RequestBodies second;

    public ResourcePair(HeaderList headers, RequestBodies body) {
        this.first = headers;
        this.second = body;
    }
}
