/*
 * Map entry for the sorted map's array part. Ordering compares keys only, while equality and hash
 * follow the Map.Entry rules on key and value.
 */
package com.drasavik.storydownloader;

import java.util.Map;

/**
 * Library internal: protobuf SmallSortedMap's Entry: a key and value kept in the map's array part;
 * setting a value checks the map is still mutable.
 */
public class SmallEntry implements Map.Entry, Comparable<SmallEntry> {
    private final SmallSortedMap map;
    public final Comparable key;
    public Object value;

    public SmallEntry(SmallSortedMap map, Comparable key, Object value) {
        this.map = map;
        this.key = key;
        this.value = value;
    }

    @Override
    public Object getKey() {
        return key;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public Object setValue(Object newValue) {
        // The mutability check runs before the write, and the old value is returned.
        map.checkMutable();
        Object old = value;
        value = newValue;
        return old;
    }

    @Override
    public int compareTo(SmallEntry other) {
        // Needs a non-null key; entries with equal keys compare as 0 even when their values
        // differ.
        return key.compareTo(other.key);
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry other = (Map.Entry) o;
        return java.util.Objects.equals(key, other.getKey()) && java.util.Objects.equals(value, other.getValue());
    }

    @Override
    public int hashCode() {
        // Key hash XOR value hash, with null counted as 0, so the hash agrees with any other
        // Map.Entry that equals this one.
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }
}
