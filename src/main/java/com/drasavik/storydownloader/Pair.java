/*
 * A holder of two nullable objects in final fields, with value equality: two Pairs are equal when
 * both slots match under ObjectsHelper.areEqual. The hash combines the two slot hashes by XOR,
 * counting null as 0.
 */
package com.drasavik.storydownloader;

public final class Pair {

    public final Object first;

    public final Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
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
        int secondHash = 0;
        int firstHash = obj == null ? 0 : obj.hashCode();
        Object obj2 = this.second;
        if (obj2 != null) {
            secondHash = obj2.hashCode();
        }
        // Because of XOR, Pair(a, b) and Pair(b, a) hash alike, and Pair(x, x) always hashes to 0.
        return firstHash ^ secondHash;
    }

    @Override
    public final String toString() {
        return "Pair{" + this.first + " " + this.second + "}";
    }
}
