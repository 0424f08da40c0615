/*
 * Static access only: the private constructor blocks instances, and getInstance returns
 * LocalBroadcastManager's single per-process manager, so broadcasts stay inside the app.
 */
package com.drasavik.storydownloader;

import android.content.Context;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * The app's in-process broadcasts: LocalBroadcastManager under the name its callers use.
 */
public final class LocalBroadcaster {
    private LocalBroadcaster() {
    }

    public static LocalBroadcastManager getInstance(Context context) {
        return LocalBroadcastManager.getInstance(context);
    }
}
