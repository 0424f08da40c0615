/*
 * Clears the app-open ad flag only when a dialog is cancelled. A dialog closed through one of its
 * own buttons does not reach this listener, so that button's handler must clear the flag itself.
 */
package com.drasavik.storydownloader;

import android.content.DialogInterface;

import com.drasavik.storydownloader.ADs.aproClass.VidAppOpenManagerClass;

/**
 * A dialog closed by back or outside touch: the app-open ad may show again (kind 1: the delete
 * dialog of SavedImageActivity).
 */
public final class DialogCancelListener2 implements DialogInterface.OnCancelListener {
    public final Object owner;
    public final int kind;

    public DialogCancelListener2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        VidAppOpenManagerClass.isShowingAppAd = false;
    }
}
