/*
 * Static pass-throughs for a PopupWindow's anchor-overlap flag and window layout type. Each getter
 * returns the popup's current value, and each setter forwards its argument unchanged.
 */
package com.drasavik.storydownloader;

import android.widget.PopupWindow;

public abstract class PopupWindowHelper2
{
    public static void setOverlapAnchor(final PopupWindow popupWindow, final boolean overlapAnchor) {
        popupWindow.setOverlapAnchor(overlapAnchor);
    }
    
    public static int getWindowLayoutType(final PopupWindow popupWindow) {
        return popupWindow.getWindowLayoutType();
    }
    
    /**
     * The int is a WindowManager.LayoutParams window type constant.
     */
    public static void setWindowLayoutType(final PopupWindow popupWindow, final int windowLayoutType) {
        popupWindow.setWindowLayoutType(windowLayoutType);
    }
    
    public static boolean getOverlapAnchor(final PopupWindow popupWindow) {
        return popupWindow.getOverlapAnchor();
    }
}
