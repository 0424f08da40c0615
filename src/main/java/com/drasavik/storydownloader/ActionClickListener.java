/*
 * Sends each button on the permission screen to one action, chosen by the int fixed at
 * construction, so one listener class serves all four buttons.
 */
package com.drasavik.storydownloader;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.drasavik.storydownloader.ADs.aproClass.VidAppOpenManagerClass;
import com.drasavik.storydownloader.activityy.MainActivity;
import com.drasavik.storydownloader.activityy.PermisionActivity;

/**
 * PermisionActivity's buttons: 0 deny (on to MainActivity, as back does), 1 allow (asks for the
 * permissions), 2 the settings dialog's cancel (leaves the app), 3 its OK (the app's settings,
 * answered in onActivityResult 1001).
 */
public final class ActionClickListener implements View.OnClickListener {
    public final PermisionActivity activity;
    public final int action;

    public ActionClickListener(PermisionActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // Finishing here keeps the permission screen off the back stack once MainActivity
                // is open.
                activity.startActivity(new Intent(activity, MainActivity.class));
                activity.finish();
                break;
            case 1:
                activity.requestStoragePermissions();
                break;
            case 2:
                activity.getPermissionDialog().cancel();
                // finishAffinity also finishes the activities below this one in the same task, not
                // only this screen.
                activity.finishAffinity();
                break;
            // Handles 3 and any other value not matched above.
            default:
                activity.getPermissionDialog().cancel();
                // Set before leaving for settings so the return to the app does not bring an
                // app-open ad; AppOpenAdFlagReset kind 3 clears it again.
                VidAppOpenManagerClass.isShowingAppAd = true;
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The package URI names this app, so settings opens this app's own details page.
                intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
                activity.startActivityForResult(intent, 1001);
                break;
        }
    }
}
