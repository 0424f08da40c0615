/*
 * Reacts when the stop-download dialog is cancelled rather than answered, by clearing the shared
 * app-open ad flag.
 */
package com.drasavik.storydownloader;

import android.content.DialogInterface;

import com.drasavik.storydownloader.ADs.aproClass.VidAppOpenManagerClass;

/**
 * The stop-download dialog closed by back or a touch outside: the app-open ad may show again.
 */
public final class CancelDialogListener implements DialogInterface.OnCancelListener {
    public final StopDialogClickListener owner;
    public final int mode;

    public CancelDialogListener(StopDialogClickListener stopDialogClickListener, int mode) {
        this.owner = stopDialogClickListener;
        this.mode = mode;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // Clears the static flag that VidAppOpenManagerClass reads, so this dialog no longer holds
        // back an app-open ad.
        VidAppOpenManagerClass.isShowingAppAd = false;
    }
}
