/*
 * Declares a single callback for when a lifecycle owner is destroyed.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: what DestroyObserver tells when its lifecycle owner is destroyed.
 */
public interface DestroyCallback {
    void onDestroy();
}
