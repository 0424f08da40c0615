/*
 * Wraps PrecomputedText.Params.Builder.build in a static call that returns the params described by
 * the builder's settings.
 */
package com.drasavik.storydownloader;

import android.text.PrecomputedText;

/**
 * Library internal: builds the platform PrecomputedText.Params from its builder.
 */
public final class TextParamsBuilderHelper {
    public static PrecomputedText.Params build(PrecomputedText.Params.Builder builder) {
        return builder.build();
    }
}
