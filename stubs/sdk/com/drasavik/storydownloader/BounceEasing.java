package com.drasavik.storydownloader;

import android.view.animation.Interpolator;

/**
 * Stand-in for OneSignal's bounce interpolator: a damped cosine that settles at 1.
 * Served OneSignal 5.1.20 and 4.8.12, tried, hold no class under the obfuscated names called here.
 */
public class BounceEasing implements Interpolator {
    @Override
    public float getInterpolation(float t) {
        return (float) (-Math.pow(Math.E, -t / 0.1) * Math.cos(8.0 * t) + 1.0);
    }
}
