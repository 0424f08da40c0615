/*
 * Computes a combined hash over several values and compares two values while allowing nulls.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: androidx.core's ObjectsCompat.hash.
 */
public final class ObjectUtils {
    public static int hash(Object... values) {
        // Order matters and a null counts as 0, so hash(a, b) and hash(b, a) usually differ.
        return java.util.Arrays.hashCode(values);
    }

    /** androidx.core's ObjectsCompat.equals. */
    public static boolean equal(Object a, Object b) {
        // Two nulls are equal; a null and a non-null are not.
        return java.util.Objects.equals(a, b);
    }
}
