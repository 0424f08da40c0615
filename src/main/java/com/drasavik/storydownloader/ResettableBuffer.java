/*
 * Owns one ObjectBuffer created with each instance, exposed as a final field, plus a BufferFactory
 * built once with argument 1 in the static initializer. clear works on that buffer's size and
 * values array.
 */
package com.drasavik.storydownloader;

public final class ResettableBuffer extends AbstractBufferTask {
    public static final BufferFactory EMPTY_FACTORY;

    static {
        EMPTY_FACTORY = new BufferFactory(1);
    }

    public final ObjectBuffer buffer;

    public ResettableBuffer() {
        this.buffer = new ObjectBuffer();
    }

    @Override
    public final void clear() {
        ObjectBuffer objectBuffer = this.buffer;
        int i = objectBuffer.size;
        if (i > 0) {
            OutlinedHelpers.failCast(objectBuffer.values[0]);
            throw null;
        }
        for (int i2 = 0; i2 < i; i2++) {
            objectBuffer.values[i2] = null;
        }
        objectBuffer.size = 0;
    }
}
