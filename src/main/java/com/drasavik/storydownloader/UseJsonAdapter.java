/*
 * Retained at runtime so reflection can read it, and allowed on classes and fields. value names
 * the adapter class to use.
 */
package com.drasavik.storydownloader;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Library internal: gson's @JsonAdapter: the adapter class a field is read and written with.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD})
public @interface UseJsonAdapter {
    Class<?> value();
}
