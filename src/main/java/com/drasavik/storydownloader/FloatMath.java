package com.drasavik.storydownloader;

import android.graphics.PointF;

/**
 * Library internal: lottie MiscUtils' shared scratch point.
 */
public final class FloatMath {
    public static final PointF tempPoint = new PointF();
}
