package com.drasavik.storydownloader;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;


/**
 * target must be an ActionBarHolder; bounds is ignored.
 */
public final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int mode;
    public final Object target;

    public final Object bounds;

    public AnimationUpdateListener(int i, Object obj, Object obj2) {
        this.mode = i;
        this.target = obj;
        this.bounds = obj2;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.mode;
        Object obj = this.target;
        // Each frame redraws the host view's parent.
        ((View) ((DecorActionBar) ((ActionBarHolder) obj).decorActionBar).hostView.getParent()).invalidate();
    }
}
