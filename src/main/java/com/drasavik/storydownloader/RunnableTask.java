package com.drasavik.storydownloader;

/**
 * Library internal: a runnable task type of the libraries (DualRunnable is one).
 */
public interface RunnableTask extends Runnable {
}
