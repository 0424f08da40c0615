/*
 * Declares one cancel operation for work that can be stopped.
 */
package com.drasavik.storydownloader;

public interface Cancelable {
    void cancel();
}
