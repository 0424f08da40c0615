/*
 * Watches the progress of an in-app update and reacts to one state only.
 */
package com.drasavik.storydownloader;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.drasavik.storydownloader.activityy.MainActivity;

/** The flexible in-app update: once downloaded, the "RESTART" snackbar. */
public final class AppUpdateStateListener implements InstallStateUpdatedListener {
    public final MainActivity activity;

    public AppUpdateStateListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStateUpdate(InstallState state) {
        // Every status other than DOWNLOADED is ignored, so the snackbar appears only once the
        // download has finished.
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            activity.showUpdateSnackbar();
        }
    }
}
