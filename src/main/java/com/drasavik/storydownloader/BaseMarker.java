package com.drasavik.storydownloader;

/**
 * Library internal: the marker type ExtendedMarker extends; it declares no members.
 */
public interface BaseMarker {
}
