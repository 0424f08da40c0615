/*
 * Declares an empty abstract base type with no fields or methods.
 */
package com.drasavik.storydownloader;

public abstract class AbstractPlaceholder {
}
