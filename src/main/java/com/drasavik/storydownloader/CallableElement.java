/*
 * A single accessor for the callable's name.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: kotlin's KCallable as CallableReference implements it (a named callable).
 */
public interface CallableElement {
    String getName();
}
