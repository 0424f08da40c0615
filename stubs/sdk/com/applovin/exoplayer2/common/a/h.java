package com.applovin.exoplayer2.common.a;

import java.util.Collection;

/**
 * Stand-in for a collection of the AppLovin SDK's shaded Guava (obfuscated as
 * com.applovin.exoplayer2.common.a.h): a() is its elements.
 * Served applovin-sdk 11.5.3, tried, keeps the members called here private, under other names.
 */
public class h {
    private final java.util.ArrayList elements = new java.util.ArrayList();

    public Collection a() {
        return elements;
    }
}
