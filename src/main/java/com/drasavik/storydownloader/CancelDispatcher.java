package com.drasavik.storydownloader;

import android.app.Dialog;
import android.content.DialogInterface;

import com.drasavik.storydownloader.ADs.aproClass.VidAppOpenManagerClass;

public final class CancelDispatcher implements DialogInterface.OnCancelListener {
    public final int kind;
    public final Object owner;
    public final Dialog dialog;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        int kind = this.kind;
        Dialog dialog = this.dialog;
        // Kind 0 sets isShowingAppAd to true. Any other kind clears it and sets dialogState
        // to -1. Both dismiss the stored dialog, not the one passed in.
        switch (kind) {
            case 0:
                VidAppOpenManagerClass.isShowingAppAd = true;
                dialog.dismiss();
                break;
            default:
                VidAppOpenManagerClass.isShowingAppAd = false;
                AppSettings.dialogState = -1;
                dialog.dismiss();
                break;
        }
    }

    public CancelDispatcher(Object owner, Dialog dialog, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
    }
}
