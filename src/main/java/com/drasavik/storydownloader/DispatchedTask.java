package com.drasavik.storydownloader;

/**
 * Library internal: kotlinx.coroutines' DispatchedTask, one task an event loop runs.
 */
public interface DispatchedTask extends Runnable {
}
