package com.drasavik.storydownloader;

import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityCollectionWrapper implements AccessibilityNode {
    /**
     * Holds a different type depending on how it was built. refresh and onCancel cast it and throw
     * on a mismatch.
     */
    public final Object nodeInfo;

    public AccessibilityCollectionWrapper(Object obj) {
        this.nodeInfo = obj;
    }

    public static AccessibilityCollectionWrapper obtainItemInfo(int i, int i2, int i3, int i4, boolean z, boolean z2) {
        return new AccessibilityCollectionWrapper(AccessibilityNodeInfo.CollectionItemInfo.obtain(i, i2, i3, i4, z, z2));
    }

    /**
     * The platform order is rows, columns, hierarchical, selectionMode, so i3 is the selection
     * mode and z is the hierarchical flag.
     */
    public static AccessibilityCollectionWrapper obtainCollectionInfo(int i, int i2, int i3, boolean z) {
        return new AccessibilityCollectionWrapper(AccessibilityNodeInfo.CollectionInfo.obtain(i, i2, z, i3));
    }

    public void refresh() {
        ((ScreenHolder) this.nodeInfo).controller.update();
    }
}
