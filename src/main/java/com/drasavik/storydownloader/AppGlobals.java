/*
 * Adds nothing of its own; the constructor only hands the context to AppSettings.
 */
package com.drasavik.storydownloader;

import android.content.Context;

/**
 * AppSettings under the name VideoAlbumFragment uses: the same static fields and methods.
 */
public class AppGlobals extends AppSettings {
    public AppGlobals(Context context) {
        super(context);
    }
}
