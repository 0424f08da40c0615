/*
 * Declares no members; implementing it only adds a type.
 */
package com.drasavik.storydownloader;

public interface EmptyMarker {
}
