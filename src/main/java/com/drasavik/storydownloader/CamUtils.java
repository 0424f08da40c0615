/*
 * Holds fixed colour-science data for CAM16 conversion and derives the relative luminance that
 * matches mid lightness.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: androidx.core's CamUtils (package-private there): the D65 white point, the XYZ
 * to CAM16 RGB matrix, and the Y of L* 50.
 */
public final class CamUtils {
    public static final float[] whitePointD65 = {95.047f, 100.0f, 108.883f};
    public static final float[][] xyzToCam16Rgb = {
            {0.401288f, 0.650173f, -0.051461f},
            {-0.250268f, 1.204414f, 0.045854f},
            {-0.002079f, 0.048952f, 0.953127f}};

    /**
     * Inverts the L* formula above its linear segment: (50 + 16) / 116 ≈ 0.569, cubed ≈ 0.1842,
     * times 100 gives about 18.42, on the same scale as whitePointD65's Y.
     */
    public static float yFromLStar50() {
        float fy = (50.0f + 16.0f) / 116.0f;
        return fy * fy * fy * 100.0f;
    }
}
