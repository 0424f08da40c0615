/*
 * Turns animation progress into a damped bounce: the value starts at 0, overshoots and oscillates,
 * and settles toward 1.
 */
package com.drasavik.storydownloader.Lock;

import android.view.animation.Interpolator;

public class MyBounceInterpolator implements Interpolator {
    double mAmplitude;
    double mFrequency;

    public MyBounceInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    /**
     * With time 0, the result is -1·e^0·cos(0)+1 = 0. A larger mAmplitude slows the decay, and
     * mFrequency sets how fast the swings repeat.
     */
    public float getInterpolation(float time) {
        return (float) ((-1 * Math.pow((double) Math.E, (double) 
                (-time / mAmplitude)) * Math.cos(mFrequency 
                * time)) + 1);
    }
}
