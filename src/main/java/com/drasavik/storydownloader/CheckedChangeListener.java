/*
 * Saves a toggle's checked state as the "block_images" flag in the "VdSaver_shared_prefs"
 * preferences, opened through the target activity. FocusUtils.isImageBlockingEnabled reads the
 * same file and key, defaulting to false.
 */
package com.drasavik.storydownloader;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.drasavik.storydownloader.activityy.SettingActivity1;

/**
 * target must be a SettingActivity1, otherwise
 * the cast throws.
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final int kind;
    public final KeyEvent.Callback target;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        // The switch has only a default branch, so every kind value takes the same path.
        switch (kind) {

            default:

                SettingActivity1 activity = (SettingActivity1) target;

                SharedPreferences sharedPreferences = activity.getSharedPreferences("VdSaver_shared_prefs", Context.MODE_PRIVATE);

                // commit() writes synchronously, so a read right afterwards sees the new value.
                sharedPreferences.edit().putBoolean("block_images", isChecked).commit();
                break;
        }
    }

    public CheckedChangeListener(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
