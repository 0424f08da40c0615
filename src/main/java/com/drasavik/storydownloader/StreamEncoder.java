/*
 * Serializes an object to a stream by looking up an encoder keyed by the object's exact runtime
 * class. The chosen encoder receives a BinaryDataWriter that carries the same encoder maps and
 * fallback encoder.
 */
package com.drasavik.storydownloader;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public final class StreamEncoder {
    public final Map encoders;

    public final Map valueEncoders;

    public final ObjectEncoder fallbackEncoder;

    public StreamEncoder(HashMap encoders, HashMap valueEncoders, FallbackEncoder fallbackEncoder) {
        this.encoders = encoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    public final void encode(Object toSerialize, OutputStream output) throws IOException {
        BinaryDataWriter binaryDataWriter = new BinaryDataWriter(output, this.encoders, this.valueEncoders, this.fallbackEncoder);
        // A null object writes nothing.
        if (toSerialize != null) {
            // The lookup uses the exact class, so a subclass needs its own entry; a missing entry
            // throws EncodingException.
            Encoder encoder = (ObjectEncoder) this.encoders.get(toSerialize.getClass());
            if (encoder == null) {
                throw new EncodingException("No encoder for " + String.valueOf(toSerialize.getClass()));
            }
            encoder.encode(toSerialize, binaryDataWriter);
        }
    }
}
