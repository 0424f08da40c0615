/*
 * Static wrappers over two ViewConfiguration queries that exist from API 28: the scaled hover slop
 * in pixels, and whether menu shortcuts show when a keyboard is present.
 */
package com.drasavik.storydownloader;

import android.view.ViewConfiguration;

public abstract class ViewConfigurationHelper2 {
    public static int getScaledHoverSlop(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledHoverSlop();
    }

    public static boolean shouldShowMenuShortcuts(ViewConfiguration viewConfiguration) {
        return viewConfiguration.shouldShowMenuShortcutsWhenKeyboardPresent();
    }
}
