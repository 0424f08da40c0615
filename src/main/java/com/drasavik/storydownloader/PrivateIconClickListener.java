/*
 * Chooses which screen the lock icon opens: the unlock screen or the PIN setting.
 */
package com.drasavik.storydownloader;

import android.content.Intent;
import android.view.View;

import com.drasavik.storydownloader.Lock.SharedPref;
import com.drasavik.storydownloader.activityy.EnterPasswordActivity;
import com.drasavik.storydownloader.activityy.PassWordSetActivity;

/**
 * The finished tab's lock icon: PIN setting until a lock is set ("OneTimenew" = "1"), then the
 * unlock screen.
 */
public final class PrivateIconClickListener implements View.OnClickListener {
    public final VideoAlbumFragment fragment;

    public PrivateIconClickListener(VideoAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Only the exact stored value "1" counts as a set lock, and any other value opens the PIN
        // setting.
        boolean lockSet = SharedPref.getSharedPrefData(this.fragment.activity, SharedPref.dOneTime).equals("1");
        this.fragment.startActivity(new Intent(this.fragment.activity, lockSet ? EnterPasswordActivity.class : PassWordSetActivity.class));
    }
}
