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
            int size = segment.limit - segment.pos;
            if (offset < size) {
                return segment.data[segment.pos + (int) offset];
            }
            offset -= size;
            segment = segment.next == c ? null : segment.next;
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
            int size = c.limit - c.pos;
            int step = (int) Math.min(byteCount, size);
            c.pos += step;
            byteCount -= step;
            if (c.pos == c.limit) {
                Segment next = c.next;
                c = next == c ? null : next;
            }
        }
    }
}
