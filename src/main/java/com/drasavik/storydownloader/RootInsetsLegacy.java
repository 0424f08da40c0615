/*
 * Always returns null whatever the view, so callers must handle missing root insets on this path.
 */
package com.drasavik.storydownloader;

import android.view.View;

/**
 * Library internal: androidx.core's root insets below API 23, which the platform does not give.
 */
public final class RootInsetsLegacy {
    public static WindowInsetsCompat getRootInsets(View view) {
        return null;
    }
}
