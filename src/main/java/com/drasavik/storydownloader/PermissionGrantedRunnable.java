/*
 * Runs after the permission screen finishes its work: it shows the permison_gran_toast message,
 * opens MainActivity and finishes the PermisionActivity. The mode given at construction picks the
 * variant. Mode 0 also clears VidAppOpenManagerClass.isShowingAppAd before navigating. Mode 1 does
 * only the common steps through AppSettings.showToast. Any other value shows the message as a
 * plain short Toast instead.
 */
package com.drasavik.storydownloader;

import android.content.Intent;
import android.widget.Toast;

import com.drasavik.storydownloader.ADs.aproClass.VidAppOpenManagerClass;
import com.drasavik.storydownloader.activityy.MainActivity;
import com.drasavik.storydownloader.activityy.PermisionActivity;

public final class PermissionGrantedRunnable implements Runnable {
    public final int mode;
    public final PermisionActivity activity;

    public PermissionGrantedRunnable(PermisionActivity permisionActivity, int mode) {
        this.mode = mode;
        this.activity = permisionActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PermisionActivity permisionActivity = this.activity;
        switch (this.mode) {
            case 0:
                Intrinsics.h(permisionActivity, "this$0");
                AppSettings.showToast(permisionActivity, permisionActivity.getResources().getString(R.string.permison_gran_toast));
                VidAppOpenManagerClass.isShowingAppAd = false;
                permisionActivity.startActivity(new Intent(permisionActivity, MainActivity.class));
                // Finishing right after startActivity removes the permission screen from the back
                // stack, so Back from MainActivity does not return to it.
                permisionActivity.finish();
                return;
            case 1:
                Intrinsics.h(permisionActivity, "this$0");
                AppSettings.showToast(permisionActivity, permisionActivity.getResources().getString(R.string.permison_gran_toast));
                permisionActivity.startActivity(new Intent(permisionActivity, MainActivity.class));
                permisionActivity.finish();
                return;
            default:
                Intrinsics.h(permisionActivity, "this$0");
                Toast.makeText(permisionActivity, permisionActivity.getResources().getString(R.string.permison_gran_toast), Toast.LENGTH_SHORT).show();
                permisionActivity.startActivity(new Intent(permisionActivity, MainActivity.class));
                permisionActivity.finish();
                return;
        }
    }
}
