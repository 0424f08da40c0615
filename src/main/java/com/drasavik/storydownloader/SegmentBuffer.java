/*
 * Mutable byte buffer whose segments form a ring starting at head; writableSegment returns the
 * tail, appending a fresh segment when the tail lacks room.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: okio's Buffer: bytes held in a circular list of segments (head), size in
 * total.
 */
public class SegmentBuffer {
    public BufferSegment head;
    public long size;

    /** A segment at the tail with at least minimumCapacity bytes free, added when needed. */
    public BufferSegment writableSegment(int minimumCapacity) {
        if (head == null) {
            head = new BufferSegment();
            return head;
        }
        BufferSegment tail = head.prev;
        // The tail is reused only if its limit plus the requested bytes fits in
        // BufferSegment.SIZE; size is not changed here, only by whoever writes into the segment.
        if (tail.limit + minimumCapacity > BufferSegment.SIZE) {
            tail = tail.push(new BufferSegment());
        }
        return tail;
    }
}
