/*
 * Keeps the starting point. Every createAnimation call builds a fresh KeyframeAnimation from that
 * same PointF reference.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: lottie's AnimatablePointValue: an animated point, made into an animation.
 */
public class AnimatableValue {
    public final android.graphics.PointF initial;

    public AnimatableValue(android.graphics.PointF initial) {
        this.initial = initial;
    }

    public KeyframeAnimation createAnimation() {
        return new KeyframeAnimation(initial);
    }
}
