/*
 * An immutable pair of values, together with the frames where each applies.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: lottie's Keyframe: the values at its start and end frames.
 */
public class Keyframe {
    public final Object startValue;
    public final Object endValue;
    public final float startFrame;
    /**
     * A Float rather than a float, so unlike startFrame it can be null.
     */
    public final Float endFrame;

    public Keyframe(Object startValue, Object endValue, float startFrame, Float endFrame) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }
}
