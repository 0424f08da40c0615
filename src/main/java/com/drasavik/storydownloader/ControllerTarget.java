package com.drasavik.storydownloader;

/**
 * Library internal: what a BaseController attaches to and detaches from.
 */
public interface ControllerTarget {
}
