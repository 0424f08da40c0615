/*
 * Draws kotlin random numbers from the java Random that subclasses supply.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: kotlin's AbstractPlatformRandom, a kotlin Random drawing from a
 * java.util.Random.
 */
public abstract class RandomBase extends RandomSource {
    public abstract java.util.Random getRandom();

    @Override
    public int nextBits(int bitCount) {
        // Keeps the top bitCount bits of one int, and the mask makes nextBits(0) return 0;
        // nextBits(8) gives 0..255.
        return (getRandom().nextInt() >>> (32 - bitCount)) & (-bitCount >> 31);
    }

    @Override
    public int nextInt() {
        return getRandom().nextInt();
    }
}
