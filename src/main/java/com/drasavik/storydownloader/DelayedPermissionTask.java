/*
 * Completes a permission grant on MainActivity by closing the settings prompt when it applies,
 * letting app-open ads show again and showing a toast.
 */
package com.drasavik.storydownloader;

import com.drasavik.storydownloader.ADs.aproClass.VidAppOpenManagerClass;
import com.drasavik.storydownloader.activityy.MainActivity;

/**
 * Runs shortly after MainActivity's permissions are granted: 0 and 1 after the return from the
 * app's settings (result 1001; 0 on API 33+), 2 and 3 after the system request (1011; 2 on API
 * 33+). Every mode toasts the grant and lets the app-open ad show again; after settings the
 * settings dialog, if still up, is closed.
 */
public final class DelayedPermissionTask implements Runnable {
    public final MainActivity activity;
    public final int mode;

    public DelayedPermissionTask(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void run() {
        // Only modes 0 and 1 touch the dialog. The null and isShowing checks stop dismiss from
        // running on a dialog that was never created or is already closed.
        if ((this.mode == 0 || this.mode == 1) && activity.permissionDialog != null && activity.permissionDialog.isShowing()) {
            activity.permissionDialog.dismiss();
        }
        // Runs in every mode, after the dialog check, so the ad flag is cleared even when no
        // dialog was open.
        VidAppOpenManagerClass.isShowingAppAd = false;
        AppSettings.showToast(activity, activity.getResources().getString(R.string.permison_gran_toast));
    }
}
