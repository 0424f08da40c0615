/*
 * Recolours an AlertDialog's buttons once it appears, using the adapter's context to resolve the
 * colour resources. The work waits for onShow because AlertDialog.getButton returns null before
 * the dialog is shown.
 */
package com.drasavik.storydownloader;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

/**
 * Colours the buttons of a row's delete dialog once it shows (kind 0 bookmarks, 1 history).
 */
public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final BookmarkHistoryAdapter adapter;
    public final int kind;

    public DialogShowListener(AlertDialog dialog, BookmarkHistoryAdapter adapter, int kind) {
        this.dialog = dialog;
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        // The positive button gets btn_color and the negative button gets black. Both stay this
        // way for as long as the dialog is open.
        this.dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this.adapter.context, R.color.btn_color));
        this.dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this.adapter.context, R.color.black));
    }
}
