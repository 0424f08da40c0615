/*
 * Creates daemon threads named from a fixed prefix and a counter that the caller supplies.
 */
package com.drasavik.storydownloader;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Library internal: Crashlytics' named daemon thread factory; threads are called name-1, name-2, ...
 */
public class NamedThreadFactory implements ThreadFactory {
    private final String name;
    /**
     * Passed in rather than created, so factories given the same counter number their threads in
     * one sequence.
     */
    private final AtomicLong count;

    public NamedThreadFactory(String name, AtomicLong count) {
        this.name = name;
        this.count = count;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        // getAndIncrement names the thread with the current value: a counter at 1 gives "name-1"
        // and leaves 2.
        Thread thread = new Thread(runnable, name + "-" + count.getAndIncrement());
        // Daemon threads do not keep the JVM alive.
        thread.setDaemon(true);
        return thread;
    }
}
