/*
 * Loads a scaled bitmap from a file path through the activity and applies it as wallpaper. The
 * mode picks the target: 0 the home screen, 1 the lock screen, and any other value both at once
 * through WallpaperManager.setBitmap. Each path ends with a success or failure toast and dismisses
 * the progress dialog when the activity is not finishing. Modes 0 and 1 also close the activity's
 * options dialog on both success and failure; the combined mode leaves it open.
 */
package com.drasavik.storydownloader;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.widget.Toast;

import com.drasavik.storydownloader.activityy.WallpaperImageActivity;

import java.io.IOException;

public final class WallpaperSetter implements Runnable {
    public final int mode;
    public final WallpaperImageActivity activity;
    public final String filePath;
    public final ProgressDialog progressDialog;

    /**
     * The constructor only stores its arguments; all work happens in run.
     */
    public WallpaperSetter(WallpaperImageActivity wallpaperImageActivity, String str, ProgressDialog progressDialog, int mode) {
        this.mode = mode;
        this.activity = wallpaperImageActivity;
        this.filePath = str;
        this.progressDialog = progressDialog;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        Dialog dialog = this.progressDialog;
        String str = this.filePath;
        WallpaperImageActivity activity = this.activity;
        switch (mode) {
            case 0:
                // Checks the captured activity, path and progress dialog before use.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(str, "$file_pathh");
                Intrinsics.checkNotNullParameter(dialog, "$progressDialog");
                try {
                    // An IOException raised while loading or applying here lands in the catch
                    // below.
                    Bitmap homeBitmap = activity.loadScaledBitmap(str);
                    Intrinsics.checkNotNull(homeBitmap);
                    WallpaperHelper.setHomeScreen(WallpaperManager.getInstance(activity), homeBitmap);
                    Toast.makeText(activity, activity.getResources().getString(R.string.toast_set_Wall), Toast.LENGTH_SHORT).show();
                    // The progress dialog is dismissed only while the activity is not finishing,
                    // since its window may already be going away.
                    if (!activity.isFinishing()) {
                        dialog.dismiss();
                    }
                    // The activity's options dialog is expected to exist here and is closed after
                    // a successful set.
                    Dialog dialog2 = activity.optionsDialog;
                    Intrinsics.checkNotNull(dialog2);
                    dialog2.dismiss();
                    return;
                } catch (IOException exception) {
                    // On failure the user is told that the wallpaper was not set.
                    exception.printStackTrace();
                    Toast.makeText(activity, activity.getResources().getString(R.string.toast_something), Toast.LENGTH_SHORT).show();
                    // On failure the options dialog is closed before the progress dialog, the
                    // reverse of the success order.
                    Dialog dialog3 = activity.optionsDialog;
                    Intrinsics.checkNotNull(dialog3);
                    dialog3.dismiss();
                    if (!activity.isFinishing()) {
                        dialog.dismiss();
                        return;
                    }
                    return;
                }
            case 1:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(str, "$file_pathh");
                Intrinsics.checkNotNullParameter(dialog, "$progressDialog");
                try {
                    Bitmap lockBitmap = activity.loadScaledBitmap(str);
                    Intrinsics.checkNotNull(lockBitmap);
                    // The lock-screen path takes the same steps as the home path, but dismisses
                    // the dialogs before the toast.
                    WallpaperHelper.setLockScreen(WallpaperManager.getInstance(activity), lockBitmap);
                    if (!activity.isFinishing()) {
                        dialog.dismiss();
                    }
                    Dialog dialog4 = activity.optionsDialog;
                    Intrinsics.checkNotNull(dialog4);
                    dialog4.dismiss();
                    Toast.makeText(activity, activity.getResources().getString(R.string.toast_set_Wall), Toast.LENGTH_SHORT).show();
                    return;
                } catch (IOException exception) {
                    exception.printStackTrace();
                    Toast.makeText(activity, activity.getResources().getString(R.string.toast_something), Toast.LENGTH_SHORT).show();
                    Dialog dialog5 = activity.optionsDialog;
                    Intrinsics.checkNotNull(dialog5);
                    dialog5.dismiss();
                    if (!activity.isFinishing()) {
                        dialog.dismiss();
                        return;
                    }
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(str, "$file_pathh");
                Intrinsics.checkNotNullParameter(dialog, "$progressDialog");
                // In the combined mode the bitmap is loaded before the try, so only an IOException
                // from setBitmap is caught below.
                Bitmap bothScreensBitmap = activity.loadScaledBitmap(str);
                Intrinsics.checkNotNull(bothScreensBitmap);
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity);
                try {
                    wallpaperManager.setBitmap(bothScreensBitmap);
                    if (!activity.isFinishing()) {
                        dialog.dismiss();
                    }
                    // This path never touches the options dialog.
                    Toast.makeText(activity, activity.getResources().getString(R.string.toast_set_Wall), Toast.LENGTH_SHORT).show();
                    return;
                } catch (IOException exception) {
                    exception.printStackTrace();
                    Toast.makeText(activity, activity.getResources().getString(R.string.toast_something), Toast.LENGTH_SHORT).show();
                    if (!activity.isFinishing()) {
                        dialog.dismiss();
                        return;
                    }
                    return;
                }
        }
    }
}
