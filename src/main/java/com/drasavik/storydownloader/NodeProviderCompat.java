/*
 * Declares how a virtual view hierarchy answers accessibility: building node info for a virtual
 * view id and performing an action on it.
 */
package com.drasavik.storydownloader;

import android.os.Bundle;

/**
 * Library internal: androidx.core's AccessibilityNodeProviderCompat, the virtual-view tree that
 * NodeProviderWrapper hands to the platform.
 */
public abstract class NodeProviderCompat {
    public abstract NodeInfoCompat createNodeInfo(int virtualViewId);

    /**
     * Returns whether the action was handled; arguments may carry the action's parameters.
     */
    public abstract boolean performNodeAction(int virtualViewId, int action, Bundle arguments);
}
