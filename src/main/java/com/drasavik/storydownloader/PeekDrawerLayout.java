package com.drasavik.storydownloader;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Library internal: a DrawerLayout with the members DispatchRunnable kind 5 uses under their
 * short names: d = the drawer at a gravity, g = its lock mode, b = close it, t = children already
 * sent a cancel.
 */
public class PeekDrawerLayout extends DrawerLayout {
    public boolean t;

    public PeekDrawerLayout(Context context) {
        super(context);
    }

    public View d(int gravity) {
        int horizontal = GravityCompat.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(this)) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childGravity = GravityCompat.getAbsoluteGravity(((LayoutParams) child.getLayoutParams()).gravity, ViewCompat.getLayoutDirection(this));
            if ((childGravity & Gravity.HORIZONTAL_GRAVITY_MASK) == horizontal) {
                return child;
            }
        }
        return null;
    }

    public int g(View drawerView) {
        return getDrawerLockMode(drawerView);
    }

    public void b(View drawerView) {
        closeDrawer(drawerView);
    }
}
