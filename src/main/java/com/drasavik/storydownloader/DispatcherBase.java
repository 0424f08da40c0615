package com.drasavik.storydownloader;

/**
 * Library internal: kotlinx.coroutines' CoroutineDispatcher, the base of an event loop.
 */
public abstract class DispatcherBase {
}
