/*
 * Converts an ARGB int to CAM16 appearance values and back. fromInt goes from linear RGB through
 * XYZ and scaled, compressed cone responses to hue, lightness and chroma. fromJchm then adds the
 * uniform coordinates, and toInt runs the chain backwards. fromInt always uses
 * ViewingConditions.DEFAULT, so toInt(ViewingConditions.DEFAULT) is its matching inverse.
 */
package com.drasavik.storydownloader;

import android.graphics.Color;

/**
 * Library internal: androidx.core's CamColor (package-private there): a colour in CAM16 under the
 * default viewing conditions (hue, chroma, lightness J and the CAM16-UCS J*, a*, b*), and back.
 */
public final class CamColor {
    public final float hue;
    public final float chroma;
    /**
     * j is 100 exactly when the achromatic response ac equals vc.aw.
     */
    public final float j;
    public final float jStar;
    public final float aStar;
    public final float bStar;

    private CamColor(float hue, float chroma, float j, float jStar, float aStar, float bStar) {
        this.hue = hue;
        this.chroma = chroma;
        this.j = j;
        this.jStar = jStar;
        this.aStar = aStar;
        this.bStar = bStar;
    }

    public static CamColor fromInt(int argb) {
        ViewingConditions vc = ViewingConditions.DEFAULT;
        float redL = ColorMath.linearized(Color.red(argb));
        float greenL = ColorMath.linearized(Color.green(argb));
        float blueL = ColorMath.linearized(Color.blue(argb));
        float[][] m = ColorMath.srgbToXyz;
        float x = m[0][0] * redL + m[0][1] * greenL + m[0][2] * blueL;
        float y = m[1][0] * redL + m[1][1] * greenL + m[1][2] * blueL;
        float z = m[2][0] * redL + m[2][1] * greenL + m[2][2] * blueL;
        float[][] c = CamUtils.xyzToCam16Rgb;
        // Each response is scaled by an rgbD factor; toInt divides by the same factor after
        // unadapt.
        float rD = vc.rgbD[0] * (c[0][0] * x + c[0][1] * y + c[0][2] * z);
        float gD = vc.rgbD[1] * (c[1][0] * x + c[1][1] * y + c[1][2] * z);
        float bD = vc.rgbD[2] * (c[2][0] * x + c[2][1] * y + c[2][2] * z);
        float rA = adapt(rD, vc);
        float gA = adapt(gD, vc);
        float bA = adapt(bD, vc);
        float a = (11.0f * rA - 12.0f * gA + bA) / 11.0f;
        float b = (rA + gA - 2.0f * bA) / 9.0f;
        float u = (20.0f * rA + 20.0f * gA + 21.0f * bA) / 20.0f;
        float p2 = (40.0f * rA + 20.0f * gA + bA) / 20.0f;
        float hue = (float) Math.toDegrees(Math.atan2(b, a));
        // atan2 gives degrees in −180..180, so negatives move into 0..360; for example, −30
        // becomes 330.
        hue = hue < 0 ? hue + 360.0f : hue >= 360 ? hue - 360.0f : hue;
        float ac = p2 * vc.nbb;
        float jValue = 100.0f * (float) Math.pow(ac / vc.aw, vc.c * vc.z);
        float huePrime = hue < 20.14f ? hue + 360.0f : hue;
        float eHue = 0.25f * (float) (Math.cos(Math.toRadians(huePrime) + 2.0) + 3.8);
        float p1 = 50000.0f / 13.0f * eHue * vc.nc * vc.ncb;
        float t = p1 * (float) Math.hypot(a, b) / (u + 0.305f);
        float alpha = (float) Math.pow(1.64 - Math.pow(0.29, vc.n), 0.73) * (float) Math.pow(t, 0.9);
        // Chroma scales with the square root of J/100, so a colour with J of 0 has chroma 0
        // whatever t is.
        float chroma = alpha * (float) Math.sqrt(jValue / 100.0);
        return fromJchm(jValue, chroma, hue, chroma * vc.fLRoot);
    }

    public static CamColor fromJch(float j, float chroma, float hue) {
        return fromJchm(j, chroma, hue, chroma * ViewingConditions.DEFAULT.fLRoot);
    }

    private static CamColor fromJchm(float j, float chroma, float hue, float m) {
        // Worked values: J of 0 stays 0, J of 100 stays 100, and J of 50 becomes 1.7 × 50 / 1.35 ≈
        // 62.96.
        float jStar = (1.0f + 100.0f * 0.007f) * j / (1.0f + 0.007f * j);
        // log1p makes an M of 0 give 0; an M of 100 gives ln(3.28) / 0.0228 ≈ 52.1.
        float mStar = (float) (1.0 / 0.0228 * Math.log1p(0.0228 * m));
        double hueRadians = Math.toRadians(hue);
        return new CamColor(hue, chroma, j, jStar, mStar * (float) Math.cos(hueRadians), mStar * (float) Math.sin(hueRadians));
    }

    public int toInt(ViewingConditions vc) {
        // Guards the division by sqrt(J/100). With chroma or J at 0, alpha, t and gamma are 0, so
        // a and b are 0 and all three adapted responses equal 460·p2/1403.
        float alpha = (chroma == 0.0f || j == 0.0f) ? 0.0f : chroma / (float) Math.sqrt(j / 100.0);
        float t = (float) Math.pow(alpha / Math.pow(1.64 - Math.pow(0.29, vc.n), 0.73), 1.0 / 0.9);
        double hRad = Math.toRadians(hue);
        float eHue = 0.25f * (float) (Math.cos(hRad + 2.0) + 3.8);
        // Undoes fromInt's lightness step, ac = aw × (J/100)^(1/(c·z)); p2 below undoes the
        // multiply by nbb.
        float ac = vc.aw * (float) Math.pow(j / 100.0, 1.0 / vc.c / vc.z);
        float p1 = eHue * (50000.0f / 13.0f) * vc.nc * vc.ncb;
        float p2 = ac / vc.nbb;
        float hSin = (float) Math.sin(hRad);
        float hCos = (float) Math.cos(hRad);
        float gamma = 23.0f * (p2 + 0.305f) * t / (23.0f * p1 + 11.0f * t * hCos + 108.0f * t * hSin);
        float a = gamma * hCos;
        float b = gamma * hSin;
        float rA = (460.0f * p2 + 451.0f * a + 288.0f * b) / 1403.0f;
        float gA = (460.0f * p2 - 891.0f * a - 261.0f * b) / 1403.0f;
        float bA = (460.0f * p2 - 220.0f * a - 6300.0f * b) / 1403.0f;
        float rF = unadapt(rA, vc) / vc.rgbD[0];
        float gF = unadapt(gA, vc) / vc.rgbD[1];
        float bF = unadapt(bA, vc) / vc.rgbD[2];
        // Takes the responses back to XYZ for RgbConverter.fromXyz, undoing fromInt's
        // xyzToCam16Rgb step.
        float x = 1.86206786f * rF - 1.01125463f * gF + 0.14918677f * bF;
        float y = 0.38752654f * rF + 0.62144744f * gF - 0.00897398f * bF;
        float z = -0.01584150f * rF - 0.03412294f * gF + 1.04996444f * bF;
        return RgbConverter.fromXyz(x, y, z);
    }

    private static float adapt(float component, ViewingConditions vc) {
        float af = (float) Math.pow(vc.fl * Math.abs(component) / 100.0, 0.42);
        // The result keeps the input's sign, and its magnitude stays below 400. 0 maps to 0, and
        // af of 27.13 gives 200.
        return Math.signum(component) * 400.0f * af / (af + 27.13f);
    }

    private static float unadapt(float adapted, ViewingConditions vc) {
        // Inverse of adapt: 200 gives a base of 27.13, which recovers the component that produced
        // af of 27.13. Inputs above 400 in magnitude make the ratio negative, and max clamps them
        // to 0.
        float base = (float) Math.max(0, 27.13 * Math.abs(adapted) / (400.0 - Math.abs(adapted)));
        return Math.signum(adapted) * (100.0f / vc.fl) * (float) Math.pow(base, 1.0 / 0.42);
    }
}
