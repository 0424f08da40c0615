/*
 * Converts an XYZ colour on a 0 to 100 scale into a packed opaque ARGB int: a linear matrix gives
 * linear RGB, and each channel is then delinearized.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: androidx.core CamUtils.intFromXyzComponents: the opaque sRGB colour of an XYZ
 * colour.
 */
public final class RgbConverter {
    public static int fromXyz(float x, float y, float z) {
        // Inputs are scaled to 0..1 for the matrix and the results scaled back by 100, so
        // ColorMath.delinearized receives channels on the 0 to 100 scale.
        x /= 100.0f;
        y /= 100.0f;
        z /= 100.0f;
        float r = (3.2406f * x - 1.5372f * y - 0.4986f * z) * 100.0f;
        float g = (-0.9689f * x + 1.8758f * y + 0.0415f * z) * 100.0f;
        float b = (0.0557f * x - 0.2040f * y + 1.0570f * z) * 100.0f;
        // Alpha is forced to 0xff; each channel is shifted into its byte, so each must lie in
        // 0..255 or it spills into its neighbours.
        return 0xff000000 | (ColorMath.delinearized(r) << 16) | (ColorMath.delinearized(g) << 8) | ColorMath.delinearized(b);
    }
}
