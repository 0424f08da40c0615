/*
 * Exposes the attribute indices read from the XML items of a colour state list.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: androidx.core's ColorStateListItem styleable (color, alpha, lStar).
 */
public final class ColorStateAttrs {
    public static final int[] itemAttrs = R.styleable.ColorStateListItem;
}
