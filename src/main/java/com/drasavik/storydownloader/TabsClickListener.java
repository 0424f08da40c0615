/*
 * Opens the tab drawer from the left edge through the activity's static instance, which must be
 * set before the button is clicked.
 */
package com.drasavik.storydownloader;

import android.view.Gravity;
import android.view.View;

import com.drasavik.storydownloader.activityy.MainActivity;

/** The page toolbar's tabs button: the tab drawer, as the home page's MainMenuClickListener. */
public final class TabsClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        MainActivity.instance.drawerLayout.openDrawer(Gravity.LEFT);
    }
}
