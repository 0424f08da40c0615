package com.drasavik.storydownloader;

import android.graphics.PointF;

/**
 * Library internal: lottie's JsonUtils under its obfuscated name (gv0): b reads a point given as
 * an array [x, y] (token 1) and scales it.
 */
public final class gv0 {
    public static PointF b(bv0 reader, float scale) throws uu0 {
        reader.beginArray();
        float x = (float) reader.Z();
        float y = (float) reader.Z();
        while (reader.J()) {
            reader.g0();
        }
        reader.endArray();
        return new PointF(x * scale, y * scale);
    }
}
