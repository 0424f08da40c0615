/*
 * Returns its argument unchanged, with no type check: an identity function.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: the unchecked cast R8 left before an unreachable throw; any value passes.
 */
public final class TypeCasts {
    public static Object castUnchecked(Object value) {
        return value;
    }
}
