/*
 * Restricts ValueBase equality so that only other ComparableWrapper instances can compare equal,
 * and keeps hashCode tied to the base hash.
 */
package com.drasavik.storydownloader;

public final class ComparableWrapper extends ValueBase {
    @Override
    public final boolean equals(Object o) {
        return o instanceof ComparableWrapper && super.equals(o);
    }

    @Override
    public final int hashCode() {
        return super.hashCode();
    }
}
