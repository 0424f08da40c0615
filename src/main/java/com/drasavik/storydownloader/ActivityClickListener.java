/*
 * One listener class serves four icons, picked by kind. Each click either goes back, opens another
 * screen of the app or launches the external app.
 */
package com.drasavik.storydownloader;

import android.content.Intent;
import android.view.View;

import com.drasavik.storydownloader.activityy.SavedActivity;
import com.drasavik.storydownloader.activityy.WhatsAppActivity;
import com.drasavik.storydownloader.activityy.WpHelpActivity;

/**
 * WhatsAppActivity's icons: 0 back, 1 help, 2 the saved statuses, 3 open WhatsApp.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final WhatsAppActivity activity;
    public final int kind;

    public ActivityClickListener(WhatsAppActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Goes through onBackPressed so any back handling WhatsAppActivity defines also
                // runs.
                activity.onBackPressed();
                return;
            case 1:
                activity.startActivity(new Intent(activity, WpHelpActivity.class));
                return;
            case 2:
                activity.startActivity(new Intent(activity, SavedActivity.class));
                return;
            // Also taken by any kind above 2.
            default:
                // getLaunchIntentForPackage returns null when the package is missing or has no
                // launcher entry, and then the click does nothing.
                Intent launch = activity.getPackageManager().getLaunchIntentForPackage("com.whatsapp");
                if (launch != null) {
                    activity.startActivity(launch);
                }
        }
    }
}
