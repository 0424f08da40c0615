/*
 * Turns raw bytes into an object of the class getValueClass reports.
 */
package com.drasavik.storydownloader;

public interface ByteSerializer {
   Class getValueClass();

   Object fromBytes(byte[] bytes);
}
