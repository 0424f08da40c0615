/*
 * Reads from a ring of Segment objects starting at head, each holding readable bytes
 * data[pos..limit). getByte and readUtf8 only read, while skip advances pos and moves head past
 * used segments.
 */
package com.drasavik.storydownloader;

import java.io.ByteArrayOutputStream;

import kotlin.text.Charsets;

/**
 * Library internal: okio's Buffer as a source: the head segment, the byte at an offset, reading a
 * UTF-8 string of a length and skipping.
 */
public class BufferedSource {
    public Segment head;

    public byte getByte(long offset) {
        Segment segment = head;
        while (segment != null) {
            int size = segment.limit - segment.pos;
            // Offsets count across segments. With 5 and 3 readable bytes, offset 6 passes the
            // first 5 and returns data[pos + 1] of the second segment.
            if (offset < size) {
                return segment.data[segment.pos + (int) offset];
            }
            offset -= size;
            // Stops on wrapping back to head, so an offset at or past the total readable count
            // throws IndexOutOfBoundsException.
            segment = segment.next == head ? null : segment.next;
        }
        throw new IndexOutOfBoundsException();
    }

    /**
     * Fetches bytes 0 to byteCount−1 through getByte, so asking for more than is buffered throws.
     * Malformed UTF-8 becomes replacement characters.
     */
    public String readUtf8(long byteCount) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (long i = 0; i < byteCount; i++) {
            out.write(getByte(i));
        }
        return new String(out.toByteArray(), Charsets.UTF_8);
    }

    public void skip(long byteCount) {
        while (byteCount > 0 && head != null) {
            int size = head.limit - head.pos;
            int step = (int) Math.min(byteCount, size);
            head.pos += step;
            byteCount -= step;
            if (head.pos == head.limit) {
                Segment next = head.next;
                // When the last segment is used up, head becomes null and the loop ends, so
                // skipping more than is buffered stops without error.
                head = next == head ? null : next;
            }
        }
    }
}
