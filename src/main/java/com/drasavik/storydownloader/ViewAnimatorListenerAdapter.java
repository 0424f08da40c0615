/*
 * Forwards animator start, end and cancel to a TransitionListener; repeat events are left as
 * no-ops by the base adapter.
 */
package com.drasavik.storydownloader;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ViewAnimatorListenerAdapter extends AnimatorListenerAdapter {
    public final TransitionListener callback;
    public final View view;

    public ViewAnimatorListenerAdapter(TransitionListener callback, View view) {
        this.callback = callback;
        this.view = view;
    }

    public void onAnimationCancel(Animator animator) {
        // Only cancel passes the view on, so the listener knows which view's animation stopped.
        callback.onAnimationCancel(view);
    }

    public void onAnimationEnd(Animator animator) {
        callback.onAnimationEnd();
    }

    public void onAnimationStart(Animator animator) {
        callback.onAnimationStart();
    }
}
