/*
 * Extends BaseMarker without adding members, so it only narrows the type.
 */
package com.drasavik.storydownloader;

public interface ExtendedMarker extends BaseMarker {
}
