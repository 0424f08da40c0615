/*
 * Keeps a reference to one element's Attributes and adds no methods of its own.
 */
package com.drasavik.storydownloader;

import org.jsoup.nodes.Attributes;

/**
 * Library internal: jsoup's Attributes.Dataset, the data-* view over an element's attributes.
 */
public class AttributeDataset {
    public final Attributes attributes;

    public AttributeDataset(Attributes attributes) {
        this.attributes = attributes;
    }
}
