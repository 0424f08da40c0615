/*
 * Supplies an object on demand through a no-argument get.
 */
package com.drasavik.storydownloader;

public interface Supplier2 {
   Object get();
}
