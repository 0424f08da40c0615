/*
 * Holds shimmer colour settings with their defaults.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: shimmer's Shimmer settings as its builders fill them: alpha-only or coloured,
 * and the base and highlight colours.
 */
public class ColorAttrs {
    public boolean alphaOnly = true;
    /**
     * The alpha byte 0x4c is 76 of 255, about 30 percent opaque white.
     */
    public int baseColor = 0x4cffffff;
    public int highlightColor = 0xffffffff;
}
