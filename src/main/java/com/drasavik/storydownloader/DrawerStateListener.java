/*
 * Refreshes MainActivity's tab list each time the drawer opens. showTabs installs a new
 * LinearLayoutManager and TabListAdapter. It runs when the drawer starts settling while still
 * closed, and again in onDrawerOpened, so one opening rebuilds the list twice: before and after
 * the animation.
 */
package com.drasavik.storydownloader;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.drasavik.storydownloader.activityy.MainActivity;

/** The tab drawer: each time it starts to open, rv_tabs lists the open tabs. */
public final class DrawerStateListener implements DrawerLayout.DrawerListener {
    public final MainActivity activity;

    public DrawerStateListener(MainActivity activity) {
        this.activity = activity;
    }

    void showTabs() {
        // A new adapter is set on every call, so the rows are rebuilt from the activity's current
        // tabs rather than patched.
        activity.tabsRecycler.setLayoutManager(new LinearLayoutManager(activity));
        activity.tabsRecycler.setAdapter(new TabListAdapter(activity));
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        showTabs();
    }

    @Override
    public void onDrawerClosed(View drawerView) {
    }

    @Override
    public void onDrawerStateChanged(int newState) {
        // Settling while the left drawer is not open means it is opening, so the tabs are listed
        // early. Settling while it is open means it is closing, and this case is skipped.
        if (newState == DrawerLayout.STATE_SETTLING && !activity.drawerLayout.isDrawerOpen(android.view.Gravity.LEFT)) {
            showTabs();
        }
    }
}
