package com.drasavik.storydownloader;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

public final class StreamEncoder {
    public final Map encoders;

    public final Map decoders;

    public final ObjectEncoder namingPolicy;

    /**
     * The maps are kept by reference, so later changes to them affect encoding.
     */
    public StreamEncoder(HashMap mEncoders, HashMap mDecoders, FallbackEncoder nameModifier) {
        this.encoders = mEncoders;
        this.decoders = mDecoders;
        this.namingPolicy = nameModifier;
    }

    public final void encode(Object toSerialize, OutputStream output) throws IOException {
        Object defaultEncoder = BinaryDataWriter.DEFAULT_ENCODER;
        BinaryDataWriter binaryDataWriter = new BinaryDataWriter(output, this.encoders, this.decoders, this.namingPolicy);
        // A null value writes nothing and raises no error.
        if (toSerialize != null) {
            // Lookup is by exact runtime class, so a subclass of a registered type fails with
            // EncodingException.
            Encoder encoder = (ObjectEncoder) this.encoders.get(toSerialize.getClass());
            if (encoder == null) {
                throw new EncodingException("No encoder for " + String.valueOf(toSerialize.getClass()));
            }
            encoder.encode(toSerialize, binaryDataWriter);
        }
    }
}
