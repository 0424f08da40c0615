/*
 * Wraps a reflected Field, so a strategy that decides about the field gets it as one object.
 */
package com.drasavik.storydownloader;

import java.lang.reflect.Field;

/**
 * Library internal: gson's FieldAttributes, the field an exclusion strategy is asked about.
 */
public class FieldDescriptor {
    public final Field field;

    public FieldDescriptor(Field field) {
        this.field = field;
    }
}
