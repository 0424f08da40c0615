package com.drasavik.storydownloader;

/**
 * Library internal: kotlin's KMutableCollection marker; it declares no members.
 */
public interface MutableCollectionMarker {
}
