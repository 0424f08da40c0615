/*
 * Takes no arguments, so it signals only that a change happened.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: lottie's BaseKeyframeAnimation.AnimationListener, told an animated value
 * changed.
 */
public interface ValueChangeListener {
    void onValueChanged();
}
