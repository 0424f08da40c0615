/*
 * Animator listener that copies each animated value onto a view's background colour; the animator
 * must produce Integer values, because each frame casts getAnimatedValue to int.
 */
package com.drasavik.storydownloader;

import android.animation.ValueAnimator;
import android.view.View;
import android.widget.RelativeLayout;

public final class BackgroundColorUpdater implements ValueAnimator.AnimatorUpdateListener {

    public final View view;

    public BackgroundColorUpdater(RelativeLayout view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int color = (int) animator.getAnimatedValue();
        view.setBackgroundColor(color);
    }
}
