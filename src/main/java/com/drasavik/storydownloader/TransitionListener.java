/*
 * Callbacks for an animation's start, end and cancel, plus a notice when a view is attached.
 */
package com.drasavik.storydownloader;

import android.view.View;

public interface TransitionListener {
    
    void onAnimationEnd();
    
    void onAnimationStart();
    
    void onAnimationCancel(View view);

    void onViewAttached(View view);
}
