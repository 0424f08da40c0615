/*
 * Reads a point array and scales both coordinates by the same factor.
 */
package com.drasavik.storydownloader;

import android.graphics.PointF;

import java.io.IOException;

/**
 * Library internal: lottie's JsonUtils.jsonToPoint: a point read from [x, y], scaled.
 */
public final class JsonUtils {
    public static PointF jsonToPoint(JsonReader reader, float scale) {
        try {
            reader.beginArray();
            float x = (float) reader.nextDouble();
            float y = (float) reader.nextDouble();
            // Values after x and y are read and dropped until peek returns 2, so longer arrays
            // still parse: [2, 3, 5] with scale 2 gives (4, 6).
            while (reader.peek() != 2) {
                reader.nextDouble();
            }
            reader.endArray();
            return new PointF(x * scale, y * scale);
        } catch (IOException e) {
            // The I/O failure is rethrown unchecked, keeping only its message.
            throw new JsonReadException(e.getMessage());
        }
    }
}
