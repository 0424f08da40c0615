/*
 * Copies a range between arrays and returns the destination. Three mask bits replace omitted
 * arguments with their defaults.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: kotlin's Array.copyInto with R8's default-argument mask: bit 2 takes the
 * destination offset as 0, bit 4 the start as 0, bit 8 the end as the source's length.
 */
public final class ArrayHelper {
    public static Object[] copyRange(Object[] source, Object[] destination, int destinationOffset, int startIndex, int endIndex, int mask) {
        int offset = (mask & 2) != 0 ? 0 : destinationOffset;
        int start = (mask & 4) != 0 ? 0 : startIndex;
        int end = (mask & 8) != 0 ? source.length : endIndex;
        // Example: with mask 12 and a source of length 5, an offset of 2 copies all five elements
        // to destination indexes 2 to 6.
        System.arraycopy(source, start, destination, offset, end - start);
        return destination;
    }
}
