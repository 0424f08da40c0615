/*
 * Declares a byte sink that takes a count of bytes from a buffer, flushes, closes and exposes a
 * timeout.
 */
package com.drasavik.storydownloader;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

/**
 * Library internal: okio's Sink as the project's copies implement it (Kotlin's, so writing declares
 * no checked exception): bytes written from a buffer, flushed, closed, with a timeout.
 */
public interface DataSink extends Closeable, Flushable {
    /**
     * Takes byteCount bytes from source; no checked exception is declared.
     */
    void write(SegmentBuffer source, long byteCount);

    @Override
    void flush() throws IOException;

    Timeout timeout();

    @Override
    void close();
}
