package com.drasavik.storydownloader;

import android.view.View;

/**
 * The press effect (ViewUtils) under the short name PrivateFolderMenuListener uses.
 */
public final class kh {
    private kh() {
    }

    public static void b(View view) {
        ViewUtils.applyPressedEffect(view);
    }
}
