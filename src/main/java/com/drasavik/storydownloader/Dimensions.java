/*
 * Mutable pair of int height and width, both 0 until assigned.
 */
package com.drasavik.storydownloader;

public final class Dimensions {
    public int height;
    public int width;

    public Dimensions() {
    }
}
