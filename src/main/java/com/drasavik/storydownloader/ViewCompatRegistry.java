package com.drasavik.storydownloader;

import java.util.WeakHashMap;

/**
 * Library internal: androidx.core ViewCompat's weak map of views (read by DragDismissLayout for
 * its class initialisation).
 */
public class ViewCompatRegistry {
    public static WeakHashMap viewMap;
}
