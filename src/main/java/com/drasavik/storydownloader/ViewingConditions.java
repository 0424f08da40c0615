/*
 * Computes CAM16 viewing-condition parameters once, at class load, for DEFAULT. The inputs are the
 * D65 white point, an adapting luminance derived from the Y of L* 50, a background ratio n, and a
 * surround factor of 1.0. Instances only carry these values for later conversions.
 */
package com.drasavik.storydownloader;

public final class ViewingConditions {

  public static final ViewingConditions DEFAULT;

  static {
    float[] whitePoint = CamUtils.whitePointD65;
    float adaptingLuminance = (float) (CamUtils.yFromLStar50() * 63.66197723675813 / 100.0);
    float[][] m = CamUtils.xyzToCam16Rgb;
    // The white point is mapped through the CAM16 RGB matrix, giving the responses that the
    // per-channel factors normalise.
    float rW = m[0][0] * whitePoint[0] + m[0][1] * whitePoint[1] + m[0][2] * whitePoint[2];
    float gW = m[1][0] * whitePoint[0] + m[1][1] * whitePoint[1] + m[1][2] * whitePoint[2];
    float bW = m[2][0] * whitePoint[0] + m[2][1] * whitePoint[1] + m[2][2] * whitePoint[2];
    float f = 1.0f;
    // With f fixed at 1.0 the first branch always runs, so c is about 0.69.
    float c = (f >= 0.9) ? 0.100000046f + 0.59f : 0.12999998f + 0.525f;
    // Degree of adaptation d, clamped to the range 0 to 1 just below.
    float d = (1.0f - (float) Math.exp((-adaptingLuminance - 42.0f) / 92.0f) * 0.2777778f) * f;
    if (d > 1.0) {
      d = 1.0f;
    } else if (d < 0.0) {
      d = 0.0f;
    }

    // Each factor blends full adaptation (100 over the white response) with none (1) by d; d = 1
    // gives 100 / rW and d = 0 gives 1.
    float[] rgbFactors = {
        d * (100.0f / rW) + 1.0f -
            d,
        d * (100.0f / gW) + 1.0f -
            d,
        d * (100.0f / bW) + 1.0f -
            d};

    // k, k4 and fl build the luminance-level adaptation factor from the adapting luminance.
    float k = 1.0f / ((5.0f * adaptingLuminance) + 1.0f);
    float k4 = k * k * k * k;
    float k4F = 1.0f - k4;
    float fl = (k4 * adaptingLuminance) + (0.1f * k4F * k4F * (float) Math.cbrt(adaptingLuminance * 5.0));
    float n = (CamUtils.yFromLStar50() / whitePoint[1]);
    float z = 1.48f + (float) Math.sqrt(n);
    float nbb = 0.725f / (float) Math.pow(n, 0.2);
    // ncb is set equal to nbb.
    float ncb = nbb;

    // The adapted white responses, compressed with exponent 0.42, feed the achromatic white
    // response aw.
    float[] rgbAFactors = {
        (float) Math.pow(fl * rgbFactors[0] * rW / 100.0, 0.42),
        (float) Math.pow(fl * rgbFactors[1] * gW / 100.0, 0.42),
        (float) Math.pow(fl * rgbFactors[2] * bW / 100.0, 0.42)};

    // Achromatic response of the white point
    float aw = (400.0f * rgbAFactors[2] / (rgbAFactors[2] + 27.13f) * 0.05f
        + (rgbAFactors[0] * 400.0f / (rgbAFactors[0] + 27.13f) * 2.0f
        + rgbAFactors[1] * 400.0f / (rgbAFactors[1] + 27.13f))) * nbb;
    // nc is passed as 1.0 and fLRoot as the fourth root of fl.
    DEFAULT = new ViewingConditions(
        n, aw, nbb, ncb, c, 1.0f,
        rgbFactors, fl, (float) Math.pow(fl, 0.25), z);
  }

  /**
   * Intermediate values of the CAM16 color appearance conversion.
   */
  public final float n;
  public final float aw;
  public final float nbb;
  public final float ncb;
  public final float c;
  public final float nc;
  public final float[] rgbD;
  public final float fl;
  public final float fLRoot;
  public final float z;

  public ViewingConditions(float n, float aw, float nbb,
      float ncb, float c, float nc, float[] rgbD, float fl,
      float fLRoot, float z) {
    this.n = n;
    this.aw = aw;
    this.nbb = nbb;
    this.ncb = ncb;
    this.c = c;
    this.nc = nc;
    this.rgbD = rgbD;
    this.fl = fl;
    this.fLRoot = fLRoot;
    this.z = z;
  }
}
