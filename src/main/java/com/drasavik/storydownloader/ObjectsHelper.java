/*
 * Compares two values while allowing either to be null.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: androidx.core's ObjectsCompat.equals under the name Pair calls.
 */
public final class ObjectsHelper {
    public static boolean areEqual(Object a, Object b) {
        // Two nulls count as equal; otherwise a's equals decides.
        return java.util.Objects.equals(a, b);
    }
}
