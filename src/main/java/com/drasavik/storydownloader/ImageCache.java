/*
 * Holds a journal writer and an operation counter. A rebuild is due once the counter reaches 2000,
 * and rebuild resets it to zero.
 */
package com.drasavik.storydownloader;

import java.io.Closeable;
import java.io.IOException;
import java.io.Writer;

/**
 * Library internal: glide's DiskLruCache as its cleanup task uses it: the journal writer, trimming
 * to size, and rebuilding the journal once enough operations have piled up.
 */
public class ImageCache implements Closeable {
    public Writer writer;
    public int opCount;

    public void trimToSize() throws IOException {
    }

    public boolean needsRebuild() {
        return opCount >= 2000;
    }

    public void rebuild() throws IOException {
        opCount = 0;
    }

    @Override
    public synchronized void close() throws IOException {
        // The method is synchronized and null-guarded, and the writer is set to null after
        // closing, so a second close does nothing.
        if (writer != null) {
            writer.close();
            writer = null;
        }
    }
}
