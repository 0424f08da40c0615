/*
 * A callback with two events: one finish signal and one state change that carries a boolean.
 */
package com.drasavik.storydownloader;

public interface StateCallback {

    void onFinished();

    void onStateChanged(boolean value);
}
