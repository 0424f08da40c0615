/*
 * Describes a destination for bytes that can be flushed and closed.
 */
package com.drasavik.storydownloader;

import java.io.Closeable;
import java.io.Flushable;
import java.io.IOException;

/**
 * Library internal: okio's Sink, where bytes are written, flushed and closed.
 */
public interface OutputSink extends Closeable, Flushable {
    /**
     * Re-declared from Flushable with the same IOException contract.
     */
    @Override
    void flush() throws IOException;
}
