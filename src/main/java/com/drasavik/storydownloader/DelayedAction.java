/*
 * Runnable whose run branches on kind; any kind other than 0 does nothing.
 */
package com.drasavik.storydownloader;

import android.animation.ValueAnimator;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * The action is picked by kind: 0 fades a ScrollIndicator out.
 */
public final class DelayedAction implements Runnable {
    public final int kind;
    public final Object target;

    public DelayedAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Fade the indicator out when it is shown or still fading in
                ScrollIndicator scroller = (ScrollIndicator) target;
                // State 1 is cancelled first so the running animator stops and its current value
                // becomes the start of the fade-out.
                int state = scroller.animationState;
                if (state == 1) {
                    scroller.showHideAnimator.cancel();
                }
                // Other states, such as 3 set below, are left alone, so a second run during a
                // fade-out does not restart it.
                if (state == 1 || state == 2) {
                    scroller.animationState = 3;
                    ValueAnimator valueAnimator = scroller.showHideAnimator;
                    float[] values = new float[2];
                    // Starts from the current animated value, e.g. 0.6 animates to 0 over 500 ms
                    // instead of jumping from full.
                    values[0] = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                    values[1] = 0.0f;
                    valueAnimator.setFloatValues(values);
                    scroller.showHideAnimator.setDuration(500);
                    scroller.showHideAnimator.start();
                    return;
                }
                return;
        }
    }
}
