/*
 * Both add methods return an EncodingContext, so callers can chain several field writes; either
 * one may throw IOException.
 */
package com.drasavik.storydownloader;

import java.io.IOException;

/**
 * Library internal: firebase-encoders' ObjectEncoderContext: where an encoder adds named fields.
 */
public interface EncodingContext {
    EncodingContext add(FieldKey field, Object value) throws IOException;

    EncodingContext addLong(FieldKey field, long value) throws IOException;
}
