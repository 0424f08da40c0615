package com.drasavik.storydownloader;

/**
 * Library internal: kotlinx.coroutines' EventLoopImplBase.DelayedTask, a task due at a time.
 */
public interface DelayedTask extends Runnable {
}
