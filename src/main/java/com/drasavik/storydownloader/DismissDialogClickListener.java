package com.drasavik.storydownloader;

import android.app.AlertDialog;

/**
 * DialogDismissListener under the name the rename dialog uses (its cancel button).
 */
public final class DismissDialogClickListener extends DialogDismissListener {
    public DismissDialogClickListener(AlertDialog dialog) {
        super(dialog);
    }
}
