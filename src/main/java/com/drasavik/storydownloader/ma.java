package com.drasavik.storydownloader;

/**
 * Library internal: a fixed-size slot array of kotlinx.coroutines (obfuscated as ma).
 */
public final class ma {
    public final Object[] slots;

    public ma(int size) {
        this.slots = new Object[size];
    }
}
