package com.drasavik.storydownloader;

/**
 * kotlin's Ref.ObjectRef under its obfuscated name (po1): one mutable element.
 */
public final class po1 {
    public Object element;
}
