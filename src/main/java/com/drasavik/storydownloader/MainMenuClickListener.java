/*
 * Opens the left navigation drawer of the MainActivity held in its static instance field, which
 * must be set before any click.
 */
package com.drasavik.storydownloader;

import android.view.View;

import com.drasavik.storydownloader.activityy.MainActivity;

public final class MainMenuClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        MainActivity mainActivity = MainActivity.instance;
        
        mainActivity.drawerLayout.openDrawer(android.view.Gravity.LEFT);
    }
}
