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
        // Only a single trailing byte 13 is dropped, and only from the decoded range; the buffer
        // itself is unchanged.
        int i = this.count;
        // drop a trailing carriage return
        if (i > 0 && this.buf[i - 1] == 13) {
            i--;
        }
        try {
            return new String(this.buf, 0, i, this.owner.charset.name());
        } catch (UnsupportedEncodingException e) {
            // The name comes from an existing Charset, so this lookup is not expected to fail.
            throw new AssertionError(e);
        }
    }
}
