package com.drasavik.storydownloader;

import android.view.View;

/** The press effect (ViewUtils) under BrowserFragment's name. */
public final class ViewEffects {
    public static void apply(View view) {
        ViewUtils.applyPressedEffect(view);
    }
}
