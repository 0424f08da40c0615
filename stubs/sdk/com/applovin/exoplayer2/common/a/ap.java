package com.applovin.exoplayer2.common.a;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for a multimap of the AppLovin SDK's shaded Guava (obfuscated as
 * com.applovin.exoplayer2.common.a.ap): a(key) is the values under key.
 * Served applovin-sdk 11.5.3, tried, keeps the members called here private, under other names.
 */
public class ap {
    private final Map<Object, Collection> map = new HashMap<>();

    public Collection a(Object key) {
        Collection values = map.get(key);
        return values != null ? values : java.util.Collections.emptyList();
    }
}
