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
    public final List findAccessibilityNodeInfosByText(String str, int i) {
        this.provider.getClass();
        return null;
    }

    @Override
    public final AccessibilityNodeInfo createAccessibilityNodeInfo(int i) {
        // A null node from the provider is returned as null rather than unwrapped.
        NodeInfoCompat nodeInfo = this.provider.createNodeInfo(i);
        if (nodeInfo == null) {
            return null;
        }
        return nodeInfo.info;
    }

    @Override
    public final boolean performAction(int i, int i2, Bundle bundle) {
        // The provider's return value alone decides whether the action counts as handled.
        return this.provider.performNodeAction(i, i2, bundle);
    }
}
