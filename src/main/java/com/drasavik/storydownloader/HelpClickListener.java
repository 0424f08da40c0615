/*
 * Makes every button on the help screen close it.
 */
package com.drasavik.storydownloader;

import android.view.View;

import com.drasavik.storydownloader.activityy.WpHelpActivity;

/**
 * WpHelpActivity's buttons: 0 skip, 1 next step. The help is one page, so both leave it.
 */
public final class HelpClickListener implements View.OnClickListener {
    public final WpHelpActivity activity;
    public final int action;

    public HelpClickListener(WpHelpActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        // Every button calls onBackPressed and so acts like the back key, whatever action it was
        // built with.
        this.activity.onBackPressed();
    }
}
