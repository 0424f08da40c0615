/*
 * Computes a float remainder that wraps a value into the range set by the divisor.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: lottie MiscUtils.floorMod for floats: the remainder with the sign of the
 * divisor.
 */
public final class MathHelper {
    public static float floorMod(float x, float y) {
        // x = -1, y = 3 gives -1 - 3 * floor(-0.33) = -1 + 3 = 2; a y of 0 gives NaN.
        return x - y * (float) Math.floor(x / y);
    }
}
