/*
 * Singleton whose readResolve replaces any deserialized instance with
 * kotlin.random.Random.Default, so the default source stays one object after deserialization.
 */
package com.drasavik.storydownloader;

import java.io.Serializable;

/**
 * Library internal: kotlin's Random.Default.Serialized, what a serialized default random source
 * is read back as.
 */
public final class SerializedRandom implements Serializable {
    public static final SerializedRandom INSTANCE = new SerializedRandom();

    private Object readResolve() {
        return kotlin.random.Random.Default;
    }
}
