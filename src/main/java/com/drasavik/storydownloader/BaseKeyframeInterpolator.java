/*
 * Abstract base that holds the keyframe list and a stored progress. Subclasses compute the value
 * for one keyframe at a fraction. The four-argument split form throws
 * UnsupportedOperationException unless a subclass overrides it.
 */
package com.drasavik.storydownloader;

import java.util.List;

/**
 * Library internal: lottie's KeyframeAnimation: keyframes, the progress through them, an optional
 * value callback, and the value of a keyframe at a fraction.
 */
public abstract class BaseKeyframeInterpolator {
    public final List keyframes;
    /**
     * callback and defaultValue start null, since the constructor sets only keyframes.
     */
    public ValueEvaluator callback;
    public Object defaultValue;
    private float progress;

    public BaseKeyframeInterpolator(List keyframes) {
        this.keyframes = keyframes;
    }

    public float getProgress() {
        return progress;
    }

    /**
     * Stored exactly as given, with no clamping to 0..1.
     */
    public void setProgress(float progress) {
        this.progress = progress;
    }

    public abstract Object getValue(Keyframe keyframe, float fraction);

    public Object getValue(Keyframe keyframe, float fraction, float xFraction, float yFraction) {
        throw new UnsupportedOperationException("This animation does not support split dimensions!");
    }
}
