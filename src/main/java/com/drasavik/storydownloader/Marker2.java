package com.drasavik.storydownloader;

/**
 * Library internal: a marker interface of ErrorCallback2; it declares no members.
 */
public interface Marker2 {
}
