/*
 * Pairs colour stops: positions[i] goes with colors[i], and both arrays are kept as passed, not
 * copied.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: lottie's GradientColor: colour stops at positions.
 */
public class GradientColor {
    public final float[] positions;
    public final int[] colors;

    public GradientColor(float[] positions, int[] colors) {
        this.positions = positions;
        this.colors = colors;
    }
}
