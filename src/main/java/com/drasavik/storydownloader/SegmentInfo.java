/*
 * Immutable named span from start to end with an optional index.
 */
package com.drasavik.storydownloader;

public final class SegmentInfo {
    public final String name;
    public final int index;
    public final int start;
    public final int end;

    public SegmentInfo(int start, int end, String name, int index) {
        this.name = name;
        this.start = start;
        this.end = end;
        this.index = index;
    }

    public SegmentInfo(String name, int start, int end) {
        this.name = name;
        this.start = start;
        this.end = end;
        // -1 marks a segment created without an index.
        index = -1;
    }
}
