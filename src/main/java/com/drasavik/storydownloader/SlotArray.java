/*
 * Wraps an array of the given size whose slots all start null.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: a fixed-size slot array of kotlinx.coroutines.
 */
public final class SlotArray {
    public final Object[] slots;

    public SlotArray(int size) {
        this.slots = new Object[size];
    }
}
