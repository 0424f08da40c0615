/*
 * Pairs a reflected Method with an int index to serve as a hash key. Equality and hashing use only
 * the index and the method name, so overloads with the same name and index count as equal.
 * Constructing a key also enables reflective access to the method.
 */
package com.drasavik.storydownloader;

import java.lang.reflect.Method;

public final class MethodKey {

    public final int index;
    public final Method method;

    public MethodKey(Method method, int index) {
        this.index = index;
        this.method = method;
        method.setAccessible(true);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MethodKey)) {
            return false;
        }
        MethodKey other = (MethodKey) o;
        return this.index == other.index && this.method.getName().equals(other.method.getName());
    }

    @Override
    public final int hashCode() {
        // Example: index 2 and name "run" hash to 62 plus "run".hashCode().
        return this.index * 31 + this.method.getName().hashCode();
    }
}
