/*
 * A click handler that dismisses the one Dialog given to its constructor; one instance serves
 * exactly one dialog.
 */
package com.drasavik.storydownloader;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the dialog its button sits in.
 */
public class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
