/*
 * Takes the animated value and returns the value to use in its place.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: lottie's LottieValueCallback, which overrides an animated value.
 */
public interface PropertyCallback {
    Object getValue(Object original);
}
