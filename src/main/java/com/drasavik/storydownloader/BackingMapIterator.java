/*
 * Walks a BackingMap by index and reads its lists live on each call. Kind 1 yields keys, and any
 * other kind yields values. remove deletes through the map, so it throws
 * UnsupportedOperationException once the map is frozen.
 */
package com.drasavik.storydownloader;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * Library internal: kotlin MapBuilder's iterators by kind: 1 over the keys, 2 over the values.
 */
public class BackingMapIterator implements Iterator {
    private final BackingMap map;
    private final int kind;
    private int index;
    /**
     * Index of the element next last returned, or -1 when remove is not allowed.
     */
    private int last = -1;

    public BackingMapIterator(BackingMap map, int kind) {
        this.map = map;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return index < map.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        last = index++;
        return kind == 1 ? map.keys.get(last) : map.values.get(last);
    }

    @Override
    public void remove() {
        if (last < 0) {
            throw new IllegalStateException();
        }
        map.removeEntryAt(last);
        // The following entry has shifted into the removed slot, so stepping index back returns it
        // next. Over [a, b, c], next gives a; remove leaves [b, c] with index 0; next then gives
        // b.
        index = last;
        last = -1;
    }
}
