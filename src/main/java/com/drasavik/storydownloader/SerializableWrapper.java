package com.drasavik.storydownloader;

import java.io.Serializable;

/**
 * Every call is forwarded to the shared default source. When serialized, the stream stores
 * SerializedRandom.INSTANCE instead of this object.
 */
public final class SerializableWrapper extends RandomSource implements Serializable {
    @Override
    public final int nextBits(int i) {
        return RandomSource.defaultSource.nextBits(i);
    }

    @Override
    public final int nextInt() {
        return RandomSource.defaultSource.nextInt();
    }

    @Override
    public final int nextInt(int i) {
        return RandomSource.defaultSource.nextInt(i);
    }

    @Override
    public final int nextInt(int i, int i2) {
        return RandomSource.defaultSource.nextInt(i, i2);
    }

    private final Object writeReplace() {
        return SerializedRandom.INSTANCE;
    }
}
