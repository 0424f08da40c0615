/*
 * Lists two color spaces, sRGB and Display P3, as enum constants.
 */
package com.drasavik.storydownloader;

public enum ColorSpaceType {
    SRGB,
    DISPLAY_P3
}
