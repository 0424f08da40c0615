/*
 * Redraws, on every frame of a ValueAnimator, the parent view of the host view held by the
 * target's action bar, so that parent repaints while the animated value changes.
 */
package com.drasavik.storydownloader;

import android.animation.ValueAnimator;
import android.view.View;


/**
 * target must be an ActionBarHolder; bounds is ignored.
 */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final Object target;

    public final Object bounds;

    public AnimationUpdateListener(int mode, Object target, Object bounds) {
        this.mode = mode;
        this.target = target;
        this.bounds = bounds;
    }

    /**
     * The casts throw ClassCastException unless target has that holder type and the host view's
     * parent is a View.
     */
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        ((View) ((ActionBarHolder) this.target).decorActionBar.hostView.getParent()).invalidate();
    }
}
