/*
 * All four fields are final and set once. There are no methods, so subclasses do the reading and
 * writing, and type is a raw Class.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: androidx.core ViewCompat's AccessibilityViewProperty: a view attribute kept
 * under a tag key, of a type, read natively from an API level on.
 */
public abstract class ViewAttributeBase {
    public final int tagKey;
    public final Class type;
    public final int contentChangeType;
    public final int frameworkMinimumSdk;

    public ViewAttributeBase(int tagKey, Class type, int contentChangeType, int frameworkMinimumSdk) {
        this.tagKey = tagKey;
        this.type = type;
        this.contentChangeType = contentChangeType;
        this.frameworkMinimumSdk = frameworkMinimumSdk;
    }
}
