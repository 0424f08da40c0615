/*
 * RUNTIME retention keeps the annotation readable through reflection while the app runs. It may
 * sit on fields and methods, and alternate defaults to no extra names.
 */
package com.drasavik.storydownloader;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Library internal: gson's @SerializedName: a field's JSON name and alternate names.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface JsonName {
    String value();

    String[] alternate() default {};
}
