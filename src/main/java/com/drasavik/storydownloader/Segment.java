package com.drasavik.storydownloader;

/**
 * Library internal: okio's Segment under its obfuscated member names: data (a), the read position
 * (b), the write limit (c) and the next segment of the circular list (f).
 */
public final class Segment {
    public final byte[] a;
    public int b;
    public int c;
    public Segment f;

    public Segment(byte[] data, int pos, int limit) {
        this.a = data;
        this.b = pos;
        this.c = limit;
        this.f = this;
    }
}
