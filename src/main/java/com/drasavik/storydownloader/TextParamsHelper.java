/*
 * Creates a platform PrecomputedText params builder seeded from the paint's text settings. init
 * has an empty body, so calling it any number of times has no effect.
 */
package com.drasavik.storydownloader;

import android.text.PrecomputedText;
import android.text.TextPaint;

/**
 * Library internal: androidx.core PrecomputedTextCompat's API 29 helpers: the platform params
 * builder for a paint.
 */
public final class TextParamsHelper {
    public static void init() {
    }

    public static PrecomputedText.Params.Builder newBuilder(TextPaint paint) {
        return new PrecomputedText.Params.Builder(paint);
    }
}
