/*
 * recycle only resets a segment's read and write positions to zero; nothing is kept for later
 * reuse.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: okio's SegmentPool; segments are not pooled here, a recycled one is dropped.
 */
public final class SegmentPool {
    public static void recycle(BufferSegment segment) {
        segment.pos = 0;
        segment.limit = 0;
    }
}
