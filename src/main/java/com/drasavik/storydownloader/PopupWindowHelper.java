/*
 * Static wrapper that shows a PopupWindow as a drop-down under a view, with offsets and gravity.
 */
package com.drasavik.storydownloader;

import android.view.View;
import android.widget.PopupWindow;

public abstract class PopupWindowHelper {
    public static void showDropDown(PopupWindow popupWindow, View view, int xOffset, int yOffset, int gravity) {
        popupWindow.showAsDropDown(view, xOffset, yOffset, gravity);
    }
}
