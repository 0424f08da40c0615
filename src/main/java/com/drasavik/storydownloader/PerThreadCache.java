/*
 * Gives each thread its own scratch object, made on that thread's first get, so threads never
 * share one.
 */
package com.drasavik.storydownloader;

import android.graphics.Path;
import android.graphics.PathMeasure;

/**
 * Library internal: lottie Utils' per-thread scratch objects by kind: 0 a PathMeasure, 1 and 2 a
 * Path, 3 a float[4].
 */
public final class PerThreadCache extends ThreadLocal<Object> {
    private final int kind;

    public PerThreadCache(int kind) {
        this.kind = kind;
    }

    @Override
    protected Object initialValue() {
        // Only kinds 0 and 3 are checked, so 1, 2 and any other kind get a new Path.
        switch (kind) {
            case 0:
                return new PathMeasure();
            case 3:
                return new float[4];
            default:
                return new Path();
        }
    }
}
