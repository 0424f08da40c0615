/*
 * Wraps a sink in a buffered stream. Bytes gathered in the buffer reach the sink when emitted or
 * flushed, while write, timeout and close go straight to the sink.
 */
package com.drasavik.storydownloader;

import java.io.IOException;

/**
 * Library internal: okio's Okio.buffer: a buffered sink over a sink, writing whole segments through.
 */
public final class ListHelper {
    public static StreamSource buffer(final DataSink sink) {
        return new StreamSource() {
            private final SegmentBuffer buffer = new SegmentBuffer();

            @Override
            public SegmentBuffer buffer() {
                return buffer;
            }

            @Override
            public void emitCompleteSegments() {
                // An empty buffer makes no call on the sink; otherwise its whole current size is
                // written in one call.
                if (buffer.size > 0) {
                    sink.write(buffer, buffer.size);
                }
            }

            @Override
            public void write(SegmentBuffer source, long byteCount) {
                sink.write(source, byteCount);
            }

            @Override
            public void flush() throws IOException {
                // Emitting first puts the buffered bytes ahead of the sink's own flush.
                emitCompleteSegments();
                sink.flush();
            }

            @Override
            public Timeout timeout() {
                return sink.timeout();
            }

            @Override
            public void close() {
                sink.close();
            }
        };
    }
}
