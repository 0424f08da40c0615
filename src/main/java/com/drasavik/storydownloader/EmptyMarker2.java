/*
 * Empty marker interface; implementing it adds no methods or behaviour.
 */
package com.drasavik.storydownloader;

public interface EmptyMarker2 {
}
