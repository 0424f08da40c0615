/*
 * Disables a tapped view and posts a ViewTask to run on that view one second later.
 */
package com.drasavik.storydownloader;

import android.view.View;

/**
 * Keeps a button from taking a second tap while its first one is handled.
 */
public final class ClickUtils {
    private ClickUtils() {
    }

    public static void preventDoubleClick(View view) {
        view.setEnabled(false);
        // postDelayed runs the task on the view's UI-thread handler after 1000 ms.
        view.postDelayed(new ViewTask(view, 1), 1000L);
    }
}
