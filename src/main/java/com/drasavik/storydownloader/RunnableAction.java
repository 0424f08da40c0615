package com.drasavik.storydownloader;

/**
 * Library internal: an action OnPreDrawRunner posts once the view is about to draw.
 */
public interface RunnableAction extends Runnable {
}
