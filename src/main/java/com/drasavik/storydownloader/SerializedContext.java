/*
 * Serialized form of a combined context: it stores the elements as an array, and on
 * deserialization readResolve folds them, starting from the empty context, back into one context.
 */
package com.drasavik.storydownloader;

import java.io.Serializable;

/**
 * Library internal: CombinedContext's serialized form, its elements in order, read back as their
 * combination.
 */
public final class SerializedContext implements Serializable {
    private final Chainable[] elements;

    public SerializedContext(Chainable[] elements) {
        this.elements = elements;
    }

    private Object readResolve() {
        Chainable result = EmptyContext.INSTANCE;
        for (Chainable element : elements) {
            // Elements are added left to right, keeping their order; an empty array reads back as
            // EmptyContext.INSTANCE.
            result = KotlinHelpers.plusContext(result, element);
        }
        return result;
    }
}
