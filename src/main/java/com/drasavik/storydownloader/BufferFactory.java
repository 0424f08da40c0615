/*
 * Each create call returns a new ResettableBuffer; nothing is cached, so no buffer is shared
 * between callers.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: R8's merged factory of library buffers, by kind (ResettableBuffer keeps kind
 * 1); create makes a new ResettableBuffer.
 */
public class BufferFactory {
    public final int kind;

    public BufferFactory(int kind) {
        this.kind = kind;
    }

    public ResettableBuffer create() {
        return new ResettableBuffer();
    }
}
