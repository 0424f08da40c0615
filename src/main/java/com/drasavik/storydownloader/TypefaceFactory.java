/*
 * Two abstract factory methods: one builds a Typeface from font-provider results and the other
 * from a family resource's font files. Both take the requested style.
 */
package com.drasavik.storydownloader;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

/**
 * Library internal: androidx.core's TypefaceCompatBaseImpl: a Typeface from provider fonts or from
 * the font files of a family resource.
 */
public abstract class TypefaceFactory {
    /** kind is R8's merged-class id of the implementation. */
    public TypefaceFactory(int kind) {
    }

    public abstract Typeface createFromFontInfo(Context context, UriFontInfo[] font, int style);

    public abstract Typeface createFromFontFiles(Context context, FontFamilyFiles family, Resources resources, int style);
}
