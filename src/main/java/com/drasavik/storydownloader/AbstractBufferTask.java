/*
 * Declares a single clear operation that each concrete subclass implements.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: the base of ResettableBuffer, something that can be cleared.
 */
public abstract class AbstractBufferTask {
    public abstract void clear();
}
