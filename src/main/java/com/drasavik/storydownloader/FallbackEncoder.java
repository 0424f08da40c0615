/*
 * The encoder of last resort: every value passed to it fails with an EncodingException that names
 * the value's class.
 */
package com.drasavik.storydownloader;

import java.io.IOException;

/**
 * Library internal: the encoder used for a type with no encoder of its own: it refuses the value.
 */
public class FallbackEncoder extends ObjectEncoder {
    @Override
    public void encode(Object value, BinaryDataWriter writer) throws IOException {
        // A null value fails here with NullPointerException, before the message is built; an
        // anonymous class shows as null in the message.
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
