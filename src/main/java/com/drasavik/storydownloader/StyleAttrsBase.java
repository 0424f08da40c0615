/*
 * Builder base that reads two alpha attributes from a TypedArray into the colours it holds.
 */
package com.drasavik.storydownloader;

import android.content.res.TypedArray;

/**
 * Library internal: shimmer's Shimmer.Builder: its settings (attrs) read from a styled attribute
 * set; the base builder reads the base alpha (index 3) and highlight alpha (index 13).
 */
public abstract class StyleAttrsBase {
    public final ColorAttrs attrs = new ColorAttrs();
    public final int kind;

    public StyleAttrsBase(int kind) {
        this.kind = kind;
    }

    public StyleAttrsBase applyAttributes(TypedArray typedArray) {
        if (typedArray.hasValue(3)) {
            // The float is clamped to 0..1, scaled to 0..255 and truncated: 0.3 gives 76, and 1.5
            // clamps to 1 and gives 255.
            int alpha = (int) (Math.min(1.0f, Math.max(0.0f, typedArray.getFloat(3, 0.3f))) * 255.0f);
            // Only the top byte changes; the low 24 bits of the existing colour are kept.
            attrs.baseColor = (alpha << 24) | (attrs.baseColor & 0x00ffffff);
        }
        if (typedArray.hasValue(13)) {
            int alpha = (int) (Math.min(1.0f, Math.max(0.0f, typedArray.getFloat(13, 1.0f))) * 255.0f);
            attrs.highlightColor = (alpha << 24) | (attrs.highlightColor & 0x00ffffff);
        }
        return this;
    }
}
