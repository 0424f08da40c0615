/*
 * Copies the array on the way in and again on every read, so callers never share its internal
 * bytes.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: okio's ByteString, an immutable run of bytes.
 */
public final class ImmutableBytes {
    private final byte[] data;

    public ImmutableBytes(byte[] data) {
        this.data = data.clone();
    }

    public byte[] toByteArray() {
        return data.clone();
    }
}
