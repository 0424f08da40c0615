/*
 * Holds the strategy lists used when serializing and deserializing; both start empty, and
 * checkClass runs no check.
 */
package com.drasavik.storydownloader;

import java.util.Collections;
import java.util.List;

/**
 * Library internal: gson's Excluder: the exclusion strategies for serializing and deserializing
 * (none by default).
 */
public class FieldExcluder {
    /**
     * Collections.emptyList is immutable, so to add strategies, assign a new list to the field
     * rather than calling add.
     */
    public List serializationStrategies = Collections.emptyList();
    public List deserializationStrategies = Collections.emptyList();

    public void checkClass(boolean serialize) {
    }
}
