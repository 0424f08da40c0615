package com.drasavik.storydownloader;

/**
 * Stand-in for Firebase Performance's util.Optional as its config reads it: a value or none.
 */
public final class OptionalValue {
    private final Object value;

    public OptionalValue(Object value) {
        this.value = value;
    }

    public boolean isAvailable() {
        return value != null;
    }

    public Object get() {
        if (value == null) {
            throw new IllegalStateException("No value present");
        }
        return value;
    }
}
