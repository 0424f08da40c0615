/*
 * A two-argument step that combines the running result with the next element.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: the operation a coroutine context folds over its elements (Chainable.applyWith).
 */
public interface Transform {
    Object invoke(Object accumulated, Object element);
}
