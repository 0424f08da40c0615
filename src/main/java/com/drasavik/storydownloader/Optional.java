/*
 * Holder for a value that may be absent, with null marking absence. The one-argument constructor
 * rejects null, the no-argument constructor creates an empty holder, and getValue throws
 * NoSuchElementException when the holder is empty.
 */
package com.drasavik.storydownloader;

import java.util.NoSuchElementException;

public final class Optional {

    public final Object value;

    /**
     * Throws NullPointerException when the value is null.
     */
    public Optional(Object value) {
        if (value == null) {
            throw new NullPointerException("value for optional is empty.");
        } else {
            this.value = value;
        }
    }

    public Optional() {
        this.value = null;
    }

    public final Object getValue() {
        if (value == null) {
            throw new NoSuchElementException("No value present");
        } else {
            return value;
        }
    }

    /**
     * Check this before calling getValue to avoid the exception on an empty holder.
     */
    public final boolean isPresent() {
        return (value != null);
    }
}
