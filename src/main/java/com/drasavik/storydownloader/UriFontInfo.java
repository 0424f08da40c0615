/*
 * Extends the androidx FontInfo with public fields.
 */
package com.drasavik.storydownloader;

import android.net.Uri;

import androidx.core.provider.FontsContractCompat;

/**
 * androidx.core's FontsContractCompat.FontInfo under the name the project uses, with its values
 * also as fields (ReflectiveTypefaceFactory reads them so).
 */
public class UriFontInfo extends FontsContractCompat.FontInfo {
    public final Uri uri;
    public final int ttcIndex;
    public final int weight;
    public final boolean italic;

    /**
     * Passes every value to the androidx FontInfo constructor and also keeps uri, ttcIndex, weight
     * and italic in public fields. resultCode is held only by the superclass.
     */
    public UriFontInfo(Uri uri, int ttcIndex, int weight, boolean italic, int resultCode) {
        super(uri, ttcIndex, weight, italic, resultCode);
        this.uri = uri;
        this.ttcIndex = ttcIndex;
        this.weight = weight;
        this.italic = italic;
    }
}
