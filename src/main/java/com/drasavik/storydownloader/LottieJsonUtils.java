/*
 * Reads a JSON array of numbers into a PointF, with both coordinates multiplied by the same scale.
 */
package com.drasavik.storydownloader;

import android.graphics.PointF;

/**
 * Library internal: lottie's JsonUtils (package-private in the served library): jsonToPoint reads
 * a point given as an array [x, y] (token 1) and scales it.
 */
public final class LottieJsonUtils {
    public static PointF jsonToPoint(LottieJsonReader reader, float scale) throws LottieJsonException {
        reader.beginArray();
        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();
        // Extra elements after x and y, such as the third in [1, 2, 0], are skipped, so endArray
        // finds the array's close.
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();
        // [10, 20] at scale 2 gives the point (20, 40).
        return new PointF(x * scale, y * scale);
    }
}
