/*
 * Two untyped public fields, typeface and emojiChars, which callers set and read; there is no
 * behaviour.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: emoji2's MetadataRepo: the emoji typeface and the chars that draw each emoji.
 */
public class EmojiFontRepo {
    public Object typeface;
    public Object emojiChars;
}
