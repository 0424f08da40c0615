/*
 * Runs once a dialog has been shown and sets its window's soft input mode to visible, so the
 * keyboard comes up as soon as the window has focus, without a tap on the field.
 */
package com.drasavik.storydownloader;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.WindowManager;

/**
 * Opens the keyboard for the rename field once the dialog shows.
 */
public final class RenameDialogShowListener implements DialogInterface.OnShowListener {
    @Override
    public void onShow(DialogInterface dialogInterface) {
        ((Dialog) dialogInterface).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }
}
