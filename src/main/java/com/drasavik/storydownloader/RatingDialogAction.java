/*
 * Runs one of two follow-ups to the rate dialog, picked by kind.
 */
package com.drasavik.storydownloader;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.drasavik.storydownloader.ADs.aproClass.VidAppOpenManagerClass;

/**
 * After the rate dialog's "Rate now": kind 0 (a good rating) closes the dialog and opens the
 * app's store page (the web page when no store app is there); kind 1 (the dialog is already
 * closed) lets the app-open ad show again.
 */
public final class RatingDialogAction implements Runnable {
    public final Dialog dialog;
    public final Context context;
    public final int kind;

    public RatingDialogAction(Dialog dialog, Context context, int kind) {
        this.dialog = dialog;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Any kind other than 0 only clears the ad flag and leaves the dialog alone.
        if (this.kind != 0) {
            VidAppOpenManagerClass.isShowingAppAd = false;
            return;
        }
        dialog.dismiss();
        try {
            // The market: link needs a store app. With none installed, ActivityNotFoundException
            // falls back to the web page for the same package.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }
}
