/*
 * Appends objects to an array that grows as needed and counts the slots in use.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: a growable array of objects with its used size.
 */
public class ObjectBuffer {
    /**
     * Slots past size are unused.
     */
    public Object[] values = new Object[16];
    public int size;

    public void add(Object value) {
        if (size == values.length) {
            // Doubles when full: the 17th add grows 16 slots to 32.
            values = java.util.Arrays.copyOf(values, size * 2);
        }
        values[size++] = value;
    }
}
