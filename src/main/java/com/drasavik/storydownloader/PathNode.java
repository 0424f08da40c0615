/*
 * Holds one path command letter, such as 'M', with its numbers; the array is kept as passed, not
 * copied.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: androidx.core PathParser's PathDataNode: one path command and its parameters.
 */
public class PathNode {
    public char type;
    public float[] params;

    public PathNode(char type, float[] params) {
        this.type = type;
        this.params = params;
    }
}
