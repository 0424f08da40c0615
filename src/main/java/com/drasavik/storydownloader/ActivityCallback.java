package com.drasavik.storydownloader;

/**
 * AdDismissCallback under the name WallpaperClickListener2 uses (22: leave WallpaperImageActivity).
 */
public class ActivityCallback extends AdDismissCallback {
    public ActivityCallback(Object host, int code) {
        super(host, code);
    }
}
