/*
 * Holds one platform accessibility node in a final public field, through which callers reach the
 * node.
 */
package com.drasavik.storydownloader;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Library internal: androidx.core's AccessibilityNodeInfoCompat, a wrapper of the platform node.
 */
public class NodeInfoCompat {
    public final AccessibilityNodeInfo info;

    public NodeInfoCompat(AccessibilityNodeInfo info) {
        this.info = info;
    }
}
