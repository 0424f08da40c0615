package com.drasavik.storydownloader;

import java.io.ByteArrayOutputStream;

/**
 * Library internal: okio's Buffer as a source, under its obfuscated member names: the head segment
 * (c), the byte at an offset (J), reading a UTF-8 string of a length (e0) and skipping (b).
 */
public class BufferedSource {
    public Segment c;

    public byte J(long offset) {
        Segment segment = c;
        while (segment != null) {
            int size = segment.c - segment.b;
            if (offset < size) {
                return segment.a[segment.b + (int) offset];
            }
            offset -= size;
            segment = segment.f == c ? null : segment.f;
        }
        throw new IndexOutOfBoundsException();
    }

    public String e0(long byteCount) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (long i = 0; i < byteCount; i++) {
            out.write(J(i));
        }
        return new String(out.toByteArray(), Charsets.a);
    }

    public void b(long byteCount) {
        while (byteCount > 0 && c != null) {
            int size = c.c - c.b;
            int step = (int) Math.min(byteCount, size);
            c.b += step;
            byteCount -= step;
            if (c.b == c.c) {
                Segment next = c.f;
                c = next == c ? null : next;
            }
        }
    }
}
