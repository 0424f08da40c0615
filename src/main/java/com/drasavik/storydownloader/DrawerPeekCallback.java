/*
 * Holds a drag helper, an edge gravity and a drawer layout as public mutable fields, with no
 * behaviour of its own.
 */
package com.drasavik.storydownloader;

/**
 * Library internal: DrawerLayout's ViewDragCallback for one edge, whose peek runnable is
 * DispatchRunnable kind 5.
 */
public class DrawerPeekCallback {
    public PeekDragHelper dragHelper;
    public int gravity;
    public PeekDrawerLayout drawerLayout;
}
