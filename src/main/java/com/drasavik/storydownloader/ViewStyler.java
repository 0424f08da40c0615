package com.drasavik.storydownloader;

import android.view.View;

/**
 * The press effect (ViewUtils) under the name VideoAlbumFragment uses.
 */
public final class ViewStyler {
    private ViewStyler() {
    }

    public static void style(View view) {
        ViewUtils.applyPressedEffect(view);
    }
}
