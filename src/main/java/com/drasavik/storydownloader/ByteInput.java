package com.drasavik.storydownloader;

import java.io.Closeable;

/**
 * Library internal: okio's Source, where bytes are read from.
 */
public interface ByteInput extends Closeable {
}
