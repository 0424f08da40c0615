/*
 * Holds the font file entries of one family resource as an array, kept as passed.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: androidx.core's FontFamilyFilesResourceEntry: the font files of a family.
 */
public class FontFamilyFiles {
    public final FontFileEntry[] entries;

    public FontFamilyFiles(FontFileEntry[] entries) {
        this.entries = entries;
    }
}
