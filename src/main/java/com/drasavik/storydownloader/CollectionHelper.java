/*
 * Static helper that passes obj to the given map object and returns its collection unchanged.
 */
package com.drasavik.storydownloader;

import java.util.Collection;

public abstract class CollectionHelper {
    public static Collection getValues(com.applovin.exoplayer2.common.a.ap map, Object obj) {
        return map.a(obj);
    }
}
