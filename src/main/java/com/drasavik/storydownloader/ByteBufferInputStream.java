/*
 * InputStream over a ByteBuffer that reads from the buffer's current position and advances it, so
 * bytes read here are consumed from the buffer itself. available, read and skip are bounded by the
 * remaining count, and mark records the position for reset to restore. The read limit is ignored.
 */
package com.drasavik.storydownloader;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferInputStream extends InputStream {

    public final ByteBuffer buffer;
    /**
     * -1 means no mark has been set, and reset throws until mark is called.
     */
    public int markPosition = -1;

    public ByteBufferInputStream(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public final int available() {
        return buffer.remaining();
    }

    @Override
    public final synchronized void mark(int readLimit) {
        markPosition = buffer.position();
    }

    @Override
    public final boolean markSupported() {
        return true;
    }

    @Override
    public final int read() {
        if (!buffer.hasRemaining()) {
            return -1;
        }
        // Masking gives 0..255, so a byte of -1 reads as 255 and is not mistaken for end of
        // stream.
        return buffer.get() & 0xFF;
    }

    @Override
    public final int read(byte[] buffer, int byteOffset, int byteCount) {
        if (!this.buffer.hasRemaining()) {
            return -1;
        }
        // Clamps to what is left: with 10 bytes remaining and 64 requested, 10 are copied and 10
        // is returned.
        byteCount = Math.min(byteCount, available());

        this.buffer.get(buffer, byteOffset, byteCount);
        return byteCount;
    }

    @Override
    public final synchronized void reset() throws IOException {
        if (markPosition == -1) {
            throw new IOException("Cannot reset to unset mark position");
        } else {
            ((Buffer) buffer).position(markPosition);
        }
    }

    @Override
    public final long skip(long byteCount) {
        if (!buffer.hasRemaining()) {
            return 0;
        }
        byteCount = Math.min(byteCount, available());
        ((Buffer) buffer).position((int) (buffer.position() + byteCount));
        return byteCount;
    }
}
