/*
 * A single-method source of values; get returns an untyped Object.
 */
package com.drasavik.storydownloader;

public interface Supplier {
   Object get();
}
