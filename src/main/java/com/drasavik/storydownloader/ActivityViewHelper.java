/*
 * Static getters that read views stored in static fields of BookmarkFragment and
 * BookmarkHistoryActivity. Each getter reads at call time, so it returns whatever was last stored
 * there.
 */
package com.drasavik.storydownloader;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.drasavik.storydownloader.activityy.BookmarkHistoryActivity;

/**
 * Getters of the bookmarks screen's views, kept in the companions of BookmarkFragment and
 * BookmarkHistoryActivity.
 */
public final class ActivityViewHelper {
    /**
     * getRecyclerView, getRvBookmark and requireBookmarkRecyclerView all return the same
     * BookmarkFragment field.
     */
    public static RecyclerView getRecyclerView() {
        return BookmarkFragment.bookmarkRecyclerView;
    }

    public static RecyclerView getRvBookmark() {
        return BookmarkFragment.bookmarkRecyclerView;
    }

    public static RecyclerView requireBookmarkRecyclerView() {
        return BookmarkFragment.bookmarkRecyclerView;
    }

    public static BookmarkFragment requireBookmarkFragment() {
        return BookmarkFragment.instance;
    }

    /** The clear-all icon of the bookmarks tab. */
    public static ImageView getDeleteIcon() {
        return BookmarkHistoryActivity.deleteBookmarkIcon;
    }

    /** The clear-all icon of the history tab. */
    public static ImageView getDeleteHistoryIcon() {
        return BookmarkHistoryActivity.deleteHistoryIcon;
    }

    /**
     * Returns the same icon as getDeleteIcon.
     */
    public static ImageView bookmarkPage() {
        return BookmarkHistoryActivity.deleteBookmarkIcon;
    }

    /**
     * Returns the same icon as getDeleteHistoryIcon.
     */
    public static ImageView historyPage() {
        return BookmarkHistoryActivity.deleteHistoryIcon;
    }
}
