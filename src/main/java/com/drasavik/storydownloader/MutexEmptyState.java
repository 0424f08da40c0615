/*
 * Wraps one marker object and prints it.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: kotlinx.coroutines' Mutex state Empty: a lock state that holds its owner
 * marker.
 */
public final class MutexEmptyState {
    public final Object locked;

    public MutexEmptyState(Object locked) {
        this.locked = locked;
    }

    @Override
    public String toString() {
        // A null marker prints as "Empty[null]".
        return "Empty[" + locked + "]";
    }
}
