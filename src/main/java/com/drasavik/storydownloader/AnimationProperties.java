/*
 * Two string constants typed as Object, used as keys for an ellipse's size and position.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: lottie's LottieProperty keys an ellipse takes callbacks for.
 */
public final class AnimationProperties {
    public static final Object SIZE = "ELLIPSE_SIZE";
    public static final Object POSITION = "POSITION";
}
