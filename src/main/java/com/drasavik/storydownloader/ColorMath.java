/*
 * Converts between 8-bit sRGB channels and linear light on a 0..100 scale, next to the sRGB-to-XYZ
 * matrix and white point used with them.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: androidx.core CamUtils' sRGB helpers: a linearized channel (0..100), the sRGB
 * to XYZ matrix and the D65 white point.
 */
public final class ColorMath {
    /**
     * The middle row gives Y, and its weights sum to 1, so white maps to Y 100 on the linear
     * scale.
     */
    public static final float[][] srgbToXyz = {
            {0.41233895f, 0.35762064f, 0.18051042f},
            {0.2126f, 0.7152f, 0.0722f},
            {0.01932141f, 0.11916382f, 0.95034478f}};
    public static final float[] whitePoint = {95.047f, 100.0f, 108.883f};

    /**
     * Applies the inverse sRGB curve: linear below 0.04045 and a 2.4 power above it. Input 255
     * gives 100 and input 0 gives 0.
     */
    public static float linearized(int rgbComponent) {
        float normalized = rgbComponent / 255.0f;
        return normalized <= 0.04045f ? normalized / 12.92f * 100.0f
                : (float) Math.pow((normalized + 0.055f) / 1.055f, 2.4f) * 100.0f;
    }

    /**
     * Reverses linearized, rounds to the nearest channel value and clamps to 0..255, so inputs
     * outside 0..100 saturate.
     */
    static int delinearized(float linear) {
        float normalized = linear / 100.0f;
        float value = normalized <= 0.0031308f ? normalized * 12.92f
                : 1.055f * (float) Math.pow(normalized, 1.0f / 2.4f) - 0.055f;
        return Math.max(0, Math.min(255, Math.round(value * 255.0f)));
    }
}
