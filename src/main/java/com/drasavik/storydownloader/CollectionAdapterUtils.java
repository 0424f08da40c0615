/*
 * Offers one static helper that returns the Collection produced by calling a() on the given h
 * object.
 */
package com.drasavik.storydownloader;

import com.applovin.exoplayer2.common.a.h;

import java.util.Collection;

public abstract class CollectionAdapterUtils {
    public static Collection getElements(h collection) {
      return collection.a();
    }

}
