package com.drasavik.storydownloader;

import java.util.WeakHashMap;

/**
 * Library internal: androidx.core ViewCompat's weak map of views (read by WindowInsetsCompat for
 * its class initialisation).
 */
public final class WindowCache {
    public static WeakHashMap cache;
}
