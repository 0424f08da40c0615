/*
 * Declares a chainable byte sink that is also a WritableByteChannel: each write method returns the
 * sink, and buffer, emit and flush expose and push its buffered data.
 */
package com.drasavik.storydownloader;

import java.io.IOException;
import java.nio.channels.WritableByteChannel;

public interface BufferedByteSink extends OutputSink, WritableByteChannel {
    BufferedByteSink write(ImmutableBytes bytes);

    BufferedByteSink write(byte[] source);

    /**
     * In this signature the offset comes before the array, followed by the byte count.
     */
    BufferedByteSink write(int offset, byte[] source, int byteCount);

    long writeAll(ByteInput source);

    BufferedByteSink writeUtf8(String text);

    SegmentBuffer buffer();

    BufferedByteSink emit();

    BufferedByteSink writeByte(int value);

    BufferedByteSink writeShort(int value);

    BufferedByteSink writeInt(int value);

    BufferedByteSink writeLong(long value);

    BufferedByteSink writeDecimalLong(long value);

    @Override
    void flush() throws IOException;
}
