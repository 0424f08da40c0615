/*
 * Style-attribute applier on StyleAttrsBase, created with code 6, whose mode chooses how a
 * TypedArray is read. Mode 1 clears alphaOnly and adds two colour reads after the base pass. Any
 * other mode sets alphaOnly and leaves everything to the base class.
 */
package com.drasavik.storydownloader;

import android.content.res.TypedArray;

public final class ColorAttrsApplier extends StyleAttrsBase {
    public final int mode;

    public ColorAttrsApplier(int mode) {
        super(6);
        this.mode = mode;
        if (mode != 1) {
            this.attrs.alphaOnly = true;
        } else {
            this.attrs.alphaOnly = false;
        }
    }

    @Override // com.drasavik.storydownloader.StyleAttrsBase
    public final StyleAttrsBase applyAttributes(TypedArray typedArray) {
        switch (this.mode) {
            case 1:
                // The base pass runs first, so the two reads below override whatever it stored.
                super.applyAttributes(typedArray);
                if (typedArray.hasValue(2)) {
                    // hasValue already guarantees index 2 exists, so the fallback default is never
                    // used. Example: base 0x80112233 and new 0xFF445566 give 0x80445566.
                    int color = typedArray.getColor(2, this.attrs.baseColor);
                    ColorAttrs colorAttrs = this.attrs;
                    // keeps the current alpha, takes only the RGB part of the new color
                    colorAttrs.baseColor = (colorAttrs.baseColor & 0xff000000) | (0x00ffffff & color);
                }
                if (typedArray.hasValue(12)) {
                    int color2 = typedArray.getColor(12, this.attrs.highlightColor);
                    // Unlike the base colour, the highlight colour is replaced whole, alpha
                    // included.
                    this.attrs.highlightColor = color2;
                }
                return this;
            default:
                return super.applyAttributes(typedArray);
        }
    }
}
