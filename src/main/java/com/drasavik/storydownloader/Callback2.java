package com.drasavik.storydownloader;

/**
 * Library internal: the callback type Observer extends; it declares no members.
 */
public interface Callback2 {
}
