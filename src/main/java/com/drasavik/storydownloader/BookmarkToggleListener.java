/*
 * Adds or removes a bookmark for the tab in BrowserFragment.currentWebView, read at click time.
 * The choice follows the bookmarked flag fixed when the listener was made, and a toast reports the
 * outcome.
 */
package com.drasavik.storydownloader;

import android.view.View;
import android.widget.Toast;

/** The menu's add/remove bookmark item for the page on screen. */
public final class BookmarkToggleListener implements View.OnClickListener {
    public final BrowserFragment fragment;
    /**
     * True removes the bookmark for the current URL and false adds one; the flag reflects the
     * page's state when the menu was built.
     */
    public final boolean bookmarked;

    public BookmarkToggleListener(BrowserFragment fragment, boolean bookmarked) {
        this.fragment = fragment;
        this.bookmarked = bookmarked;
    }

    @Override
    public final void onClick(View view) {
        // The menu closes first, so it is gone even when there is no page to bookmark.
        BrowserFragment.menuPopup.dismiss();
        BrowserWebView webView = BrowserFragment.currentWebView;
        // With no tab or no URL, nothing is written and only the error toast appears.
        if (webView == null || webView.getUrl() == null) {
            Toast.makeText(fragment.activity, R.string.toast_link_not, Toast.LENGTH_SHORT).show();
            return;
        }
        HistoryDbHelper db = new HistoryDbHelper(fragment.activity, 1);
        if (this.bookmarked) {
            db.deleteBookmark(webView.getUrl());
            Toast.makeText(fragment.activity, R.string.toast_bookmark_removed, Toast.LENGTH_SHORT).show();
        } else {
            String title = webView.getTitle();
            // A null or empty title falls back to the URL, so a page without a title is saved
            // under its URL.
            db.addBookmark(title == null || title.isEmpty() ? webView.getUrl() : title, webView.getUrl());
            Toast.makeText(fragment.activity, R.string.toast_bookmark_added, Toast.LENGTH_SHORT).show();
        }
    }
}
