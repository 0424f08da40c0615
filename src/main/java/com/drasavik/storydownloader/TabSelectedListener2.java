/*
 * Forwards a tab selection to SavedActivity's status pager by position, so tab i shows page i, and
 * the tabs and pages must be in the same order. Unselect and reselect are ignored.
 */
package com.drasavik.storydownloader;

import com.google.android.material.tabs.TabLayout;
import com.drasavik.storydownloader.activityy.SavedActivity;

/**
 * Keeps SavedActivity's pager on the page of the selected tab.
 */
public final class TabSelectedListener2 implements TabLayout.OnTabSelectedListener {
    public final SavedActivity activity;

    public TabSelectedListener2(SavedActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        activity.getStatusViewPager().setCurrentItem(tab.getPosition());
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
