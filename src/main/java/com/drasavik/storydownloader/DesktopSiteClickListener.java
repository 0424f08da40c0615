/*
 * Lets a tap anywhere on the desktop-site row flip its checkbox, which is found from the root
 * view.
 */
package com.drasavik.storydownloader;

import android.view.View;
import android.widget.CheckBox;

/** The menu's desktop-site row: toggles its checkbox (MenuCheckListener kind 1 does the rest). */
public final class DesktopSiteClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        ((CheckBox) view.getRootView().findViewById(R.id.desk_check)).toggle();
    }
}
