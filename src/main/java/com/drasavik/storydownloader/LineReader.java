/*
 * Keeps only the charset that the reader's bytes decode with; it is final and set once.
 */
package com.drasavik.storydownloader;

import java.nio.charset.Charset;

/**
 * Library internal: glide disklrucache's StrictLineReader, as far as CharsetByteStream reads it:
 * the charset of its lines.
 */
public class LineReader {
    public final Charset charset;

    public LineReader(Charset charset) {
        this.charset = charset;
    }
}
