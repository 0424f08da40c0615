/*
 * Like Encoder, except that both the value and the context are untyped Objects; encode may throw
 * IOException.
 */
package com.drasavik.storydownloader;

import java.io.IOException;

/**
 * Library internal: firebase-encoders' ObjectEncoder: writes a value's fields to a context.
 */
public interface EventEncoder {
    void encode(Object value, Object context) throws IOException;
}
