/*
 * Wraps a platform accessibility collection object in the single nodeInfo field so it can be
 * passed around as a LiveDataObserver. The two factories build either row/column item info or
 * whole-collection info. refresh instead requires nodeInfo to hold a ScreenHolder, whose
 * controller it asks to update.
 */
package com.drasavik.storydownloader;

import android.view.accessibility.AccessibilityNodeInfo;

public final class AccessibilityCollectionWrapper implements LiveDataObserver {
    public final Object nodeInfo;

    public AccessibilityCollectionWrapper(Object obj) {
        this.nodeInfo = obj;
    }

    public static AccessibilityCollectionWrapper obtainItemInfo(int rowIndex, int rowSpan, int columnIndex, int columnSpan, boolean heading, boolean selected) {
        return new AccessibilityCollectionWrapper(AccessibilityNodeInfo.CollectionItemInfo.obtain(rowIndex, rowSpan, columnIndex, columnSpan, heading, selected));
    }

    /**
     * The platform order is rows, columns, hierarchical, selectionMode.
     */
    public static AccessibilityCollectionWrapper obtainCollectionInfo(int rowCount, int columnCount, int selectionMode, boolean hierarchical) {
        return new AccessibilityCollectionWrapper(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, hierarchical, selectionMode));
    }

    public void refresh() {
        ((ScreenHolder) this.nodeInfo).controller.update();
    }
}
