/*
 * Holds the output stream, the two encoder maps and the fallback encoder for encoders to use. The
 * caller's maps are stored without copying, so later changes to them are seen here.
 */
package com.drasavik.storydownloader;

import java.io.OutputStream;
import java.util.Map;

/**
 * Library internal: firebase-encoders-proto's ProtobufDataEncoderContext: where encoders write an
 * object's fields, with the encoders by type and the fallback for types without one.
 */
public class BinaryDataWriter {
    public final OutputStream output;
    public final Map encoders;
    public final Map valueEncoders;
    public final ObjectEncoder fallbackEncoder;

    public BinaryDataWriter(OutputStream output, Map encoders, Map valueEncoders, ObjectEncoder fallbackEncoder) {
        this.output = output;
        this.encoders = encoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }
}
