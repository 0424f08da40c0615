/*
 * Holds a byte array with a read position and a write limit; a new segment links to itself,
 * forming a one-element circular list until next is changed.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: okio's Segment: its data, the read position, the write limit and the next
 * segment of the circular list.
 */
public final class Segment {
    public final byte[] data;
    public int pos;
    public int limit;
    public Segment next;

    public Segment(byte[] data, int pos, int limit) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.next = this;
    }
}
