package com.drasavik.storydownloader;

import java.util.WeakHashMap;

/**
 * Library internal: androidx.core ViewCompat's weak map of views (read by DispatchRunnable kind 3
 * for its class initialisation).
 */
public class ViewRegistry {
    public static WeakHashMap views;
}
