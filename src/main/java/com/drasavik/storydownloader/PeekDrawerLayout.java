/*
 * Finds a drawer child by the side it sits on, and keeps a flag for whether the children already
 * received a cancel event.
 */
package com.drasavik.storydownloader;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Library internal: a DrawerLayout with the package-private members DispatchRunnable kind 5 uses:
 * findDrawerWithGravity, and childrenCanceledTouch (children already sent a cancel).
 */
public class PeekDrawerLayout extends DrawerLayout {
    public boolean childrenCanceledTouch;

    public PeekDrawerLayout(Context context) {
        super(context);
    }

    public View findDrawerWithGravity(int gravity) {
        // Relative gravities such as START are first turned into LEFT or RIGHT by layout
        // direction, and only the horizontal bits are kept. So START in a right-to-left layout
        // matches a RIGHT drawer.
        int horizontal = GravityCompat.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(this)) & Gravity.HORIZONTAL_GRAVITY_MASK;
        // The first child on that side wins, and null means no child sits on this side.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childGravity = GravityCompat.getAbsoluteGravity(((LayoutParams) child.getLayoutParams()).gravity, ViewCompat.getLayoutDirection(this));
            if ((childGravity & Gravity.HORIZONTAL_GRAVITY_MASK) == horizontal) {
                return child;
            }
        }
        return null;
    }
}
