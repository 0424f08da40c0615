/*
 * Closes the shared menu, then opens BookmarkHistoryActivity with "from" set to "bookmark".
 * Starting it through the fragment sends the result to the fragment's own onActivityResult.
 */
package com.drasavik.storydownloader;

import android.content.Intent;
import android.view.View;

import com.drasavik.storydownloader.activityy.BookmarkHistoryActivity;

/**
 * The menu's bookmarks item: BookmarkHistoryActivity for a result; the "his_url" it returns is
 * loaded by BrowserFragment.onActivityResult.
 */
public final class BookmarksClickListener implements View.OnClickListener {
    /**
     * The fragment's result handler tells this request apart by this code.
     */
    public static final int REQUEST_CODE = 1212;
    public final BrowserFragment fragment;

    public BookmarksClickListener(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        BrowserFragment.menuPopup.dismiss();
        fragment.startActivityForResult(new Intent(fragment.activity, BookmarkHistoryActivity.class).putExtra("from", "bookmark"), REQUEST_CODE);
    }
}
