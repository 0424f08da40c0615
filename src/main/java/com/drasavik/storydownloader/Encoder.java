/*
 * A single-method contract: encode writes one value to a BinaryDataWriter and may throw
 * IOException.
 */
package com.drasavik.storydownloader;

import java.io.IOException;

/**
 * Library internal: firebase-encoders' ObjectEncoder contract: writes one value's fields.
 */
public interface Encoder {
    void encode(Object value, BinaryDataWriter writer) throws IOException;
}
