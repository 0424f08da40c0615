package com.drasavik.storydownloader;

/**
 * Library internal: androidx.transition's WindowIdImpl, a window identity compared by equals.
 */
public interface WindowToken {
}
