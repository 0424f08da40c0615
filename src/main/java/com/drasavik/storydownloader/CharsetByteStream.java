/*
 * Buffers bytes and decodes them with the owning LineReader's charset, dropping at most one
 * trailing carriage return.
 */
package com.drasavik.storydownloader;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class CharsetByteStream extends ByteArrayOutputStream {
    public final LineReader owner;

    public CharsetByteStream(LineReader lineReader, int size) {
        super(size);
        this.owner = lineReader;
    }

    @Override
    public final String toString() {
        int length = this.count;
        // drop a trailing carriage return
        if (length > 0 && this.buf[length - 1] == 13) {
            // Only one byte is removed, so "ab\r\r" decodes as "ab\r".
            length--;
        }
        try {
            return new String(this.buf, 0, length, this.owner.charset.name());
        } catch (UnsupportedEncodingException e) {
            // The name comes from a Charset object, so the checked exception is treated as
            // impossible and rethrown unchecked.
            throw new AssertionError(e);
        }
    }
}
