/*
 * Opens the bookmark and history screen from the browser menu, and its "from" extra selects the
 * history tab.
 */
package com.drasavik.storydownloader;

import android.content.Intent;
import android.view.View;

import com.drasavik.storydownloader.activityy.BookmarkHistoryActivity;

/** The menu's history item: BookmarkHistoryActivity on its history tab, for a result. */
public final class HistoryClickListener implements View.OnClickListener {
    public final BrowserFragment fragment;

    public HistoryClickListener(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The popup is dismissed first. The result comes back to the fragment under
        // BookmarksClickListener's request code, which the bookmarks item shares.
        BrowserFragment.menuPopup.dismiss();
        fragment.startActivityForResult(new Intent(fragment.activity, BookmarkHistoryActivity.class).putExtra("from", "history"), BookmarksClickListener.REQUEST_CODE);
    }
}
