/*
 * Wraps a string that must not be null, for subclasses compared by exact runtime class and value;
 * toString returns the value itself.
 */
package com.drasavik.storydownloader;

import org.jsoup.helper.Validate;

public abstract class NamedValue {
    public final String value;

    public NamedValue(String value) {
        Validate.notNull(value);
        this.value = value;
    }

    @Override // java.lang.Object
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NamedValue other = (NamedValue) o;
        if (this.value == null) {
            return other.value == null;
        }
        return this.value.equals(other.value);
    }

    @Override
    public final int hashCode() {
        // Adds 31 to the value's hash, so a hash of 1 gives 32.
        return (this.value == null ? 0 : this.value.hashCode()) + 31;
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
