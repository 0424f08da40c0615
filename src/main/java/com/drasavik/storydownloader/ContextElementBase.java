/*
 * Base for context elements that are identified by a key given at construction.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: kotlin's AbstractCoroutineContextElement, a context element under its key.
 */
public abstract class ContextElementBase {
    public final ValueWrapper key;

    public ContextElementBase(ValueWrapper key) {
        this.key = key;
    }
}
