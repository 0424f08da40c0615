/*
 * Static pass-throughs to View inset methods: request a new inset pass, apply insets to the view
 * itself, or dispatch them down its hierarchy. Each returns whatever the View call returns.
 */
package com.drasavik.storydownloader;

import android.view.View;
import android.view.WindowInsets;

public abstract class WindowInsetsCompat2 {

    public static void requestApplyInsets(View view) {
        view.requestApplyInsets();
    }

    public static WindowInsets onApplyInsets(View view, WindowInsets insets) {
        return view.onApplyWindowInsets(insets);
    }

    public static WindowInsets dispatchApplyInsets(View view, WindowInsets insets) {
        return view.dispatchApplyWindowInsets(insets);
    }
}
