/*
 * Declares no methods, so any class can implement it without adding code.
 */
package com.drasavik.storydownloader;

public interface Marker {
}
