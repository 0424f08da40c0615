/*
 * Every value travels as Object for the implementer to cast, and endFrame is a boxed Float that
 * may be null while startFrame may not.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: lottie's LottieValueCallback as a keyframe animation asks it: the value at a
 * point between two keyframes, or null to keep the interpolated one.
 */
public interface ValueEvaluator {
    Object evaluate(float startFrame, Float endFrame, Object startValue, Object endValue, float linearProgress,
                    float overallProgress, Object defaultValue);
}
