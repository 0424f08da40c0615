/*
 * Single-method interface that returns a value as Object and takes no arguments.
 */
package com.drasavik.storydownloader;

public interface ValueSupplier {
    Object get();
}
