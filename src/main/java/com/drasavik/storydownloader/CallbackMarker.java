/*
 * Empty marker interface that declares no methods for implementers to provide.
 */
package com.drasavik.storydownloader;

public interface CallbackMarker {
}
