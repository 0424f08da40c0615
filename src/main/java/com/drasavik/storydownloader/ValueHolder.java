/*
 * Mutable serializable box for one value; toString shows the element and prints "null" when it is
 * unset.
 */
package com.drasavik.storydownloader;

import java.io.Serializable;

public final class ValueHolder implements Serializable {
    public Object element;

    @Override
    public final String toString() {
        return String.valueOf(this.element);
    }
}
