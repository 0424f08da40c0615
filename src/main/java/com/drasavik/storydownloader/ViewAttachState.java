/*
 * A static pass-through to the platform method, true only while the view sits in a window.
 */
package com.drasavik.storydownloader;

import android.view.View;

/**
 * Library internal: androidx.core ViewCompat.isAttachedToWindow.
 */
public final class ViewAttachState {
    public static boolean isAttachedToWindow(View view) {
        return view.isAttachedToWindow();
    }
}
