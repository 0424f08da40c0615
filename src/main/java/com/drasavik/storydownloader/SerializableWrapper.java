/*
 * RandomSource whose four overridden methods all forward to RandomSource.defaultSource, so it
 * keeps no generator state of its own.
 */
package com.drasavik.storydownloader;

import java.io.Serializable;

public final class SerializableWrapper extends RandomSource implements Serializable {
    @Override
    public final int nextBits(int bitCount) {
        return RandomSource.defaultSource.nextBits(bitCount);
    }

    @Override
    public final int nextInt() {
        return RandomSource.defaultSource.nextInt();
    }

    @Override
    public final int nextInt(int until) {
        return RandomSource.defaultSource.nextInt(until);
    }

    @Override
    public final int nextInt(int from, int until) {
        return RandomSource.defaultSource.nextInt(from, until);
    }

    /**
     * During serialization this substitutes SerializedRandom.INSTANCE, so the stream holds that
     * object instead of this one.
     */
    private final Object writeReplace() {
        return SerializedRandom.INSTANCE;
    }
}
