/*
 * Set view over a SmallSortedMap's entries.
 */
package com.drasavik.storydownloader;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Library internal: protobuf SmallSortedMap's EntrySet: the array entries, then the overflow
 * entries, in key order.
 */
public class SmallEntrySet extends AbstractSet {
    private final SmallSortedMap map;

    public SmallEntrySet(SmallSortedMap map) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        // The iterator walks a snapshot, so changes made to the map afterwards are not seen, and
        // removing through it leaves the map unchanged.
        ArrayList entries = new ArrayList(map.arrayEntries);
        entries.addAll(map.overflowMap.entrySet());
        return entries.iterator();
    }

    @Override
    public int size() {
        return map.size();
    }
}
