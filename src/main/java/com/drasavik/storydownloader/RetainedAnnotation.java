/*
 * Declares an annotation with no elements; without @Retention it keeps Java's default CLASS
 * retention.
 */
package com.drasavik.storydownloader;

public @interface RetainedAnnotation {}
