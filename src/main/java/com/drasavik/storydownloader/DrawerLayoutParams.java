/*
 * Adds a public mutable isPeeking flag to DrawerLayout's layout parameters. It starts false and
 * changes only when other code sets it.
 */
package com.drasavik.storydownloader;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Library internal: DrawerLayout.LayoutParams with its package-private peeking flag
 * (DispatchRunnable kind 5).
 */
public class DrawerLayoutParams extends DrawerLayout.LayoutParams {
    public boolean isPeeking;

    public DrawerLayoutParams(int width, int height) {
        super(width, height);
    }
}
