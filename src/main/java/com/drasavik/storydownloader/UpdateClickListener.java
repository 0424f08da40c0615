/*
 * One listener class whose kind chooses the action. Only kind 0 does anything; any other kind does
 * nothing when clicked.
 */
package com.drasavik.storydownloader;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Click listeners picked by kind. 0: the forced-update dialog's button opens the store link of the
 * ads config (playstore_link) from the splash.
 */
public final class UpdateClickListener implements View.OnClickListener {
    public final int kind;

    public UpdateClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                try {
                    // Starts a VIEW intent from the activity saved on AdsConfig. Any exception,
                    // such as no app being able to open the link, is printed and the click is
                    // dropped.
                    AdsConfig.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AppSettings.playStoreLink)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}
