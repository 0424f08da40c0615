/*
 * RandomBase backed by the calling thread's ThreadLocalRandom, so threads share no generator
 * state.
 */
package com.drasavik.storydownloader;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomImpl extends RandomBase {


    @Override
    public final int nextInt(int from, int until) {
        // until is exclusive, and from must be less than until or an IllegalArgumentException is
        // thrown.
        return ThreadLocalRandom.current().nextInt(from, until);
    }

    @Override
    public final Random getRandom() {
        ThreadLocalRandom currentByThread = ThreadLocalRandom.current();
        Intrinsics.g(currentByThread, "current()");

        return currentByThread;
    }
}
