/*
 * A plain click handler that only dismisses the Dialog it was built with; unlike the
 * DialogInterface listeners, it leaves VidAppOpenManagerClass.isShowingAppAd as it is.
 */
package com.drasavik.storydownloader;

import android.app.Dialog;
import android.view.View;

/**
 * The cancel button of a confirm dialog: closes it, whatever the kind.
 */
public final class DialogCancelClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogCancelClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
