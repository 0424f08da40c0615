/*
 * Runnable that loads a saved image scaled through the activity, installs it with WallpaperManager
 * and reports success or failure in a toast. The progress dialog is closed afterwards on both
 * outcomes. Modes 0 and 1 use the flag overload of setBitmap; the plain overload covers any other
 * mode.
 */
package com.drasavik.storydownloader;

import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.drasavik.storydownloader.activityy.SavedImageActivity;

import java.io.IOException;

/**
 * Sets the saved image at filePath, scaled to the screen, as wallpaper: mode 0 the home screen,
 * 1 the lock screen, any other value both. A failure is toasted; the progress dialog is closed
 * either way.
 */
public final class SavedImageWallpaperSetter implements Runnable {
    public final SavedImageActivity activity;
    public final String filePath;
    public final ProgressDialog progressDialog;
    public final int mode;

    public SavedImageWallpaperSetter(SavedImageActivity activity, String filePath, ProgressDialog progressDialog, int mode) {
        this.activity = activity;
        this.filePath = filePath;
        this.progressDialog = progressDialog;
        this.mode = mode;
    }

    @Override
    public final void run() {
        try {
            Bitmap bitmap = activity.loadScaledBitmap(filePath);
            WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity);
            if (mode == 0) {
                // A null crop hint uses the whole bitmap, true allows a backup, and FLAG_SYSTEM
                // targets the home screen only.
                wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_SYSTEM);
            } else if (mode == 1) {
                wallpaperManager.setBitmap(bitmap, null, true, WallpaperManager.FLAG_LOCK);
            } else {
                // The overload without flags applies the bitmap to home and lock screen alike.
                wallpaperManager.setBitmap(bitmap);
            }
            Toast.makeText(activity, activity.getResources().getString(R.string.toast_set_Wall), Toast.LENGTH_SHORT).show();
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            Toast.makeText(activity, activity.getResources().getString(R.string.toast_something), Toast.LENGTH_SHORT).show();
        }
        // Dismissing is skipped once the activity is finishing, since its window may already be
        // going away; otherwise the dialog closes whether or not the wallpaper was set.
        if (!activity.isFinishing()) {
            progressDialog.dismiss();
        }
    }
}
