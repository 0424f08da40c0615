package com.applovin.exoplayer2.common.a;

import java.util.Collection;

/**
 * Stand-in for a collection of the AppLovin SDK's shaded Guava (obfuscated as
 * com.applovin.exoplayer2.common.a.h; the SDK is not served): a() is its elements.
 */
public class h {
    private final java.util.ArrayList elements = new java.util.ArrayList();

    public Collection a() {
        return elements;
    }
}
