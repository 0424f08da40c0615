/*
 * Wraps a map of entries. The builder constructor copies the builder's map into an unmodifiable
 * snapshot, while the two-argument constructor keeps the given map as is and ignores name.
 */
package com.drasavik.storydownloader;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MapHolder {
    public Map entries;

    public MapHolder() {
        this.entries = new HashMap();
    }

    public MapHolder(String name, Map entries) {
        this.entries = entries;
    }

    public MapHolder(MapHolderBuilder builder) {
        this.entries = Collections.unmodifiableMap(new HashMap(builder.entries));
    }
}
