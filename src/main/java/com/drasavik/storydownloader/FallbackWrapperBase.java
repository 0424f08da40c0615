package com.drasavik.storydownloader;

/**
 * Library internal: the base class of FallbackWrapper, with no members of its own.
 */
public abstract class FallbackWrapperBase {
}
