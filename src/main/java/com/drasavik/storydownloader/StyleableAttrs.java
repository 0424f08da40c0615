/*
 * Holds an empty array of styleable attribute indices, so any loop over these attributes reads
 * nothing.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: constraintlayout 2's Motion styleable. The served constraintlayout (1.1.3)
 * declares none of its attributes, so the set is empty and CustomAttributeSet reads no attribute.
 */
public final class StyleableAttrs {
    public static final int[] customAttribute = new int[0];
}
