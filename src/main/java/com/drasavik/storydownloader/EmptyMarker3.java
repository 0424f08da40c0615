/*
 * Declares no members, so any class can implement it as a pure type marker.
 */
package com.drasavik.storydownloader;

public interface EmptyMarker3 {
}
