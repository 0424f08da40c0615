package com.drasavik.storydownloader;

/**
 * Library internal: firebase-components' Deferred, a dependency that may arrive later.
 */
public interface DeferredHandle {
}
