/*
 * Makes a reflected field accessible, so later reads and writes skip Java's access checks;
 * INSTANCE is the shared instance.
 */
package com.drasavik.storydownloader;

import java.lang.reflect.Field;

/**
 * Library internal: gson's ReflectionAccessor: makes a field accessible before it is bound.
 */
public class FieldAccessChecker {
    public static final FieldAccessChecker INSTANCE = new FieldAccessChecker();

    public void check(Field field) {
        // The change is made on this Field object, so every holder of the same Field sees it as
        // accessible.
        field.setAccessible(true);
    }
}
