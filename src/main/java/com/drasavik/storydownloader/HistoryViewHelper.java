/*
 * Gives static access to HistoryFragment's shared history RecyclerView and returns whatever that
 * field holds at call time.
 */
package com.drasavik.storydownloader;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The history list of HistoryFragment.
 */
public final class HistoryViewHelper {
    private HistoryViewHelper() {
    }

    public static RecyclerView requireHistoryRecyclerView() {
        return HistoryFragment.historyRecyclerView;
    }
}
