/*
 * Menu item handler that closes the browser fragment's static menu popup, then starts
 * SettingActivity1 from the fragment's activity context.
 */
package com.drasavik.storydownloader;

import android.content.Intent;
import android.view.View;

import com.drasavik.storydownloader.activityy.SettingActivity1;

/** The menu's settings item. */
public final class SettingsClickListener implements View.OnClickListener {
    public final BrowserFragment fragment;

    public SettingsClickListener(BrowserFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // menuPopup is static and must be set, or the dismiss throws before the activity starts.
        BrowserFragment.menuPopup.dismiss();
        fragment.startActivity(new Intent(fragment.activity, SettingActivity1.class));
    }
}
