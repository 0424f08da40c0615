/*
 * Handles the confirm dialog of a bookmark or history row by dismissing it and deleting the row at
 * the stored position.
 */
package com.drasavik.storydownloader;

import android.content.DialogInterface;
import android.view.View;

/**
 * The delete button of a row's confirm dialog: kind 0 deletes the bookmark at position, any other
 * kind the history row.
 */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final BookmarkHistoryAdapter adapter;
    public final int position;
    public final View anchorView;
    public final int kind;

    public DeleteConfirmListener(BookmarkHistoryAdapter adapter, int position, View anchorView, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.anchorView = anchorView;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Dismisses before deleting, whichever button index arrived.
        dialog.dismiss();
        // Only 0 selects bookmarks; every other value deletes history. position must still point
        // at the same row when the button is pressed.
        if (this.kind == 0) {
            this.adapter.deleteBookmark(this.position);
        } else {
            this.adapter.deleteHistory(this.position);
        }
    }
}
