package com.drasavik.storydownloader;

/**
 * Library internal: kotlinx.coroutines' Mutex state Empty (obfuscated as f50): a lock state that
 * holds its owner marker.
 */
public final class f50 {
    public final Object locked;

    public f50(Object locked) {
        this.locked = locked;
    }

    @Override
    public String toString() {
        return "Empty[" + locked + "]";
    }
}
