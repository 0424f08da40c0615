/*
 * Keeps each entry at the same index in keys and values. Every mutator calls checkIsMutable first,
 * and nothing resets readOnly, so freeze is permanent. Lookups are linear scans with equals, which
 * also accept null keys and values.
 */
package com.drasavik.storydownloader;

import java.util.ArrayList;

/**
 * Library internal: kotlin's MapBuilder, a map kept as parallel key and value lists that can be
 * frozen (then every change throws).
 */
public class BackingMap {
    final ArrayList keys = new ArrayList();
    final ArrayList values = new ArrayList();
    private boolean readOnly;

    /**
     * An existing key keeps its position and only its value changes, so insertion order holds. For
     * example, put a→1, then b→2, then a→3 leaves keys [a, b] and values [3, 2].
     */
    public void put(Object key, Object value) {
        checkIsMutable();
        int index = keys.indexOf(key);
        if (index >= 0) {
            values.set(index, value);
        } else {
            keys.add(key);
            values.add(value);
        }
    }

    public void freeze() {
        readOnly = true;
    }

    public void checkIsMutable() {
        if (readOnly) {
            throw new UnsupportedOperationException();
        }
    }

    public void clear() {
        checkIsMutable();
        keys.clear();
        values.clear();
    }

    public boolean containsValue(Object value) {
        return values.contains(value);
    }

    /**
     * Returns the first matching index, or -1 when the value is absent.
     */
    public int indexOfValue(Object value) {
        return values.indexOf(value);
    }

    public boolean isEmpty() {
        return keys.isEmpty();
    }

    /**
     * Removes from both lists so the indexes stay paired; every later entry shifts down by one.
     */
    public void removeEntryAt(int index) {
        checkIsMutable();
        keys.remove(index);
        values.remove(index);
    }

    public int size() {
        return keys.size();
    }
}
