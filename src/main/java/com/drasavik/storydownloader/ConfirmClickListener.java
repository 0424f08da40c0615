/*
 * Closes the browser's warning dialog when its button is pressed and does nothing else.
 */
package com.drasavik.storydownloader;

import android.content.DialogInterface;

/**
 * The OK button of the browser's warning dialog (kind 2: the YouTube download warning): closes
 * the dialog.
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final BrowserFragment owner;
    public final int kind;

    public ConfirmClickListener(BrowserFragment browserFragment, int kind) {
        this.owner = browserFragment;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        // Only dismisses; it does not check which button fired.
        dialogInterface.dismiss();
    }
}
