/*
 * Each method boxes the platform's primitive answer, so the Boolean is never null. Both View
 * methods exist only from API 28.
 */
package com.drasavik.storydownloader;

import android.view.View;

/**
 * Library internal: the two boolean accessibility properties ViewBooleanProperty reads on API 28:
 * screen-reader focusable and accessibility heading.
 */
public final class ViewStateUtils {
    public static Boolean readPrimaryState(View view) {
        return view.isScreenReaderFocusable();
    }

    public static Boolean readSecondaryState(View view) {
        return view.isAccessibilityHeading();
    }
}
