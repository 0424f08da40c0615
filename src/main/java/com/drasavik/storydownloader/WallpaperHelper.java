/*
 * Each method passes a null crop hint, so the whole bitmap is used. Each also allows backup and
 * names a single target flag, leaving the other screen unchanged. This setBitmap form needs API
 * 24.
 */
package com.drasavik.storydownloader;

import android.app.WallpaperManager;
import android.graphics.Bitmap;

import java.io.IOException;

/**
 * Sets a bitmap as the home screen or the lock screen wallpaper only.
 */
public final class WallpaperHelper {
    private WallpaperHelper() {
    }

    public static void setHomeScreen(WallpaperManager wallpaperManager, Bitmap bitmap) throws IOException {
        wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
    }

    public static void setLockScreen(WallpaperManager wallpaperManager, Bitmap bitmap) throws IOException {
        wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
    }
}
