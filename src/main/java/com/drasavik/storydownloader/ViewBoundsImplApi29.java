/*
 * setLeftTopRightBottom is public only from API 29, so this subclass fits only devices at that
 * level or above.
 */
package com.drasavik.storydownloader;

import android.view.View;

/**
 * Library internal: androidx.transition's ViewUtilsApi29: the platform sets all four bounds at once.
 */
public class ViewBoundsImplApi29 extends ViewBoundsImplApi23 {
    @Override
    public void setBounds(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }
}
