/*
 * Declares a callback with a single method that takes no arguments and returns nothing.
 */
package com.drasavik.storydownloader;

public interface Callback4 {
    void call();
}
