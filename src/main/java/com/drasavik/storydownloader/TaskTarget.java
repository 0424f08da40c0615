/*
 * A three-call callback: start, finish and a self-redraw request, none of which takes arguments or
 * returns a value.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: what DualRunnable starts (kind 0) or finishes (other kinds), and what lottie
 * content invalidates when its path changes.
 */
public interface TaskTarget {
    void start();

    void finish();

    void invalidateSelf();
}
