/*
 * Keeps BookmarkHistoryActivity's pager, title and delete icons in step with the selected tab.
 * Position 0 means bookmarks and any other position means history. Only selection reacts, so
 * tapping the tab that is already selected changes nothing.
 */
package com.drasavik.storydownloader;

import android.view.View;

import com.google.android.material.tabs.TabLayout;
import com.drasavik.storydownloader.activityy.BookmarkHistoryActivity;

/**
 * BookmarkHistoryActivity's tabs: the selected tab's page, title and clear-all icon.
 */
public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final BookmarkHistoryActivity activity;

    public TabSelectedListener(BookmarkHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        this.activity.bookmark_viewpager.setCurrentItem(position);
        this.activity.txt_title.setText(this.activity.getString(position == 0 ? R.string.str_bookmark : R.string.str_history));
        // Exactly one of the two static delete icons is visible at a time, so the clear-all action
        // matches the page being shown.
        BookmarkHistoryActivity.deleteBookmarkIcon.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        BookmarkHistoryActivity.deleteHistoryIcon.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }
}
