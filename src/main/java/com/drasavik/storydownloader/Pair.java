package com.drasavik.storydownloader;

/**
 * Holds two fixed values, and either may be null.
 */
public final class Pair {

    public final Object first;

    public final Object second;

    public Pair(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Pair)) {
            return false;
        }
        Pair pair = (Pair) obj;
        return ObjectsHelper.areEqual(pair.first, this.first) && ObjectsHelper.areEqual(pair.second, this.second);
    }

    @Override
    public final int hashCode() {
        Object obj = this.first;
        int i = 0;
        int x = obj == null ? 0 : obj.hashCode();
        Object obj2 = this.second;
        if (obj2 != null) {
            i = obj2.hashCode();
        }
        // Null counts as 0. XOR makes (a, b) and (b, a) hash alike, and (x, x) hashes to 0.
        return x ^ i;
    }

    @Override
    public final String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
