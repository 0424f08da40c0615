package com.drasavik.storydownloader;

import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.view.View;

import com.google.android.material.internal.ExpandCollapseAnimationHelper;

/**
 * mode decides the casts: 0 expects an ActionBarHolder and ignores bounds, while any other value
 * expects an ExpandCollapseAnimationHelper and a Rect.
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
        if (i != 0) {
            ExpandCollapseAnimationHelper.a((ExpandCollapseAnimationHelper) obj, (Rect) this.bounds, valueAnimator);
        } else {
            ((View) ((DecorActionBar) ((ActionBarHolder) obj).decorActionBar).hostView.getParent()).invalidate();
        }
    }
}
