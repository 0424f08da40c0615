/*
 * A new segment is linked only to itself, a ring of one. pop and push splice it into and out of a
 * ring by fixing both neighbours' links. The readable bytes are data[pos..limit).
 */
package com.drasavik.storydownloader;

/**
 * Library internal: okio's Segment: 8 KiB of data between pos and limit, in a circular list.
 */
public final class BufferSegment {
    public static final int SIZE = 8192;
    public final byte[] data = new byte[SIZE];
    public int pos;
    public int limit;
    public BufferSegment next = this;
    public BufferSegment prev = this;

    /** Removes this segment from its list and returns the next one, or null if it was alone. */
    public BufferSegment pop() {
        // Worked case: in a ring A↔B, A.pop() links B to itself and returns B. A lone segment
        // returns null and stays linked to itself.
        BufferSegment result = next != this ? next : null;
        prev.next = next;
        next.prev = prev;
        next = this;
        prev = this;
        return result;
    }

    /** Adds segment after this one and returns it. */
    public BufferSegment push(BufferSegment segment) {
        // segment should be alone first, because its old neighbours are not updated here.
        segment.prev = this;
        segment.next = next;
        next.prev = segment;
        next = segment;
        return segment;
    }
}
