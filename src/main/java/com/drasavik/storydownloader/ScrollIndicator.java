/*
 * Holds a mutable fade state code and one ValueAnimator from 0 to 1, created with the instance and
 * never replaced because the field is final.
 */
package com.drasavik.storydownloader;

import android.animation.ValueAnimator;

/**
 * Library internal: recyclerview's FastScroller as DelayedAction kind 0 fades it: its animation
 * state (1 = in, 2 = shown, 3 = out) and show/hide animator.
 */
public class ScrollIndicator {
    public int animationState;
    public final ValueAnimator showHideAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
}
