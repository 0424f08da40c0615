package com.drasavik.storydownloader;

import java.util.WeakHashMap;

/**
 * Library internal: androidx.core ViewCompat's weak map of views (read by ViewUtils2 for its class
 * initialisation).
 */
public class ViewCompatState {
    public static WeakHashMap viewMap;
}
