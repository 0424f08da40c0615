/*
 * Compares and copies arrays of PathNode so that two paths can be morphed into one another without
 * sharing arrays.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: androidx.core PathParser's canMorph and deepCopyNodes.
 */
public final class PathNodeUtils {
    /** Whether the two paths have the same commands with the same number of parameters. */
    public static boolean canMorph(PathNode[] from, PathNode[] to) {
        // A null array or a different node count fails at once, so 3 nodes against 4 gives false.
        if (from == null || to == null || from.length != to.length) {
            return false;
        }
        for (int i = 0; i < from.length; i++) {
            if (from[i].type != to[i].type || from[i].params.length != to[i].params.length) {
                return false;
            }
        }
        return true;
    }

    public static PathNode[] deepCopy(PathNode[] source) {
        PathNode[] copy = new PathNode[source.length];
        for (int i = 0; i < source.length; i++) {
            // Each params array is cloned, so changing the copy's numbers leaves the source
            // untouched.
            copy[i] = new PathNode(source[i].type, source[i].params.clone());
        }
        return copy;
    }
}
