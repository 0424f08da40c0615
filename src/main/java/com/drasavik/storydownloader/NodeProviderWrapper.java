/*
 * Bridges platform AccessibilityNodeProvider callbacks to a NodeProviderCompat, unwrapping compat
 * nodes into their platform AccessibilityNodeInfo and forwarding actions with their arguments
 * unchanged.
 */
package com.drasavik.storydownloader;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

public abstract class NodeProviderWrapper extends AccessibilityNodeProvider {

    public final NodeProviderCompat provider;

    public NodeProviderWrapper(NodeProviderCompat provider) {
        this.provider = provider;
    }

    @Override
    public final List findAccessibilityNodeInfosByText(String text, int virtualViewId) {
        // getClass only forces a NullPointerException when provider is null; the text search
        // itself is not forwarded and returns null.
        this.provider.getClass();
        return null;
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        NodeInfoCompat nodeInfo = this.provider.createNodeInfo(virtualViewId);
        // A missing compat node for the id maps to a null platform node rather than an empty one.
        if (nodeInfo == null) {
            return null;
        }
        return nodeInfo.info;
    }

    @Override
    public final boolean performAction(int virtualViewId, int action, Bundle arguments) {
        // The compat provider's boolean result is returned as is.
        return this.provider.performNodeAction(virtualViewId, action, arguments);
    }
}
