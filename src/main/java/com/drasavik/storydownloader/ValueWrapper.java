package com.drasavik.storydownloader;

/**
 * Library internal: kotlin's CoroutineContext.Key, the key of a context element.
 */
public interface ValueWrapper {
}
