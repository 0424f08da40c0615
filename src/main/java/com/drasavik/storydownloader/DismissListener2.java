/*
 * Clears the app-open ad flag when a dialog is cancelled with back or an outside touch. onCancel
 * does the same thing whatever kind the listener was built with.
 */
package com.drasavik.storydownloader;

import android.content.DialogInterface;

import com.drasavik.storydownloader.ADs.aproClass.VidAppOpenManagerClass;

/**
 * A dialog cancelled with back or outside: the app-open ad may show again. 0 MainActivity's exit
 * dialog, 1 WallpaperImageActivity's options dialog.
 */
public final class DismissListener2 implements DialogInterface.OnCancelListener {
    public final int kind;

    public DismissListener2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        VidAppOpenManagerClass.isShowingAppAd = false;
    }
}
