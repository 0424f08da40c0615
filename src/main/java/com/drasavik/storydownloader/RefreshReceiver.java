/*
 * Receives a broadcast and makes the fragment's grid adapter rebind every item through
 * notifyDataSetChanged; the intent's contents and the context are ignored.
 */
package com.drasavik.storydownloader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * WallpaperFragment's local "TAG_REFRESH_IMAGE" receiver: redraws the grid.
 */
public final class RefreshReceiver extends BroadcastReceiver {
    public final WallpaperFragment fragment;
    public final int kind;

    public RefreshReceiver(WallpaperFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // fragment.adapter must already be set when a broadcast arrives, or this throws
        // NullPointerException.
        fragment.adapter.notifyDataSetChanged();
    }
}
