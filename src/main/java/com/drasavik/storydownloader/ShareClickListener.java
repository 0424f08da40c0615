/*
 * Click handler for the image viewer's share buttons. On click it looks up the image on the
 * current page and shares the saved copy in the wp image folder through a chooser. Mode 1 narrows
 * the share to the app named by whatsAppPackage. When no saved copy exists yet, it starts the save
 * instead and leaves the sharing to that step.
 */
package com.drasavik.storydownloader;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import androidx.core.content.FileProvider;

import com.drasavik.storydownloader.ADs.aproClass.VidAppOpenManagerClass;
import com.drasavik.storydownloader.activityy.WpImageDisplayActivity;
import com.drasavik.storydownloader.model.ImageModel;

import java.io.File;

/**
 * WpImageDisplayActivity's share (mode 0) and share to WhatsApp (mode 1) of the image on screen.
 * An image not saved yet is saved into the wp Image folder first and shared from there
 * (shareMode 1 or 2 tells SaveImageTask / copyAndShare which share follows).
 */
public final class ShareClickListener implements View.OnClickListener {
    public final WpImageDisplayActivity activity;
    public final ImageModel model;
    public final int mode;

    public ShareClickListener(WpImageDisplayActivity activity, ImageModel model, int mode) {
        this.activity = activity;
        this.model = model;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        activity.shareMode = mode + 1;
        // The image comes from WpImageStore at the activity's current page, not from the model
        // field given to the constructor.
        ImageModel current = WpImageStore.data.get(activity.currentPage);
        File saved = new File(AppSettings.wpImageDirectory, current.getPath());
        if (!saved.exists()) {
            // From API 30 the image is saved through SaveImageTask from a content Uri; older
            // versions copy it by file path.
            if (Build.VERSION.SDK_INT >= 30) {
                new SaveImageTask(activity, Uri.parse(current.getFull_path()), current.getPath()).execute("");
            } else {
                activity.copyAndShare(current.getFull_path(), AppSettings.wpImageDirectory.getAbsolutePath());
            }
            return;
        }
        VidAppOpenManagerClass.isShowingAppAd = true;
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_SUBJECT, AppSettings.appName);
        intent.putExtra(Intent.EXTRA_TEXT, activity.getResources().getString(R.string.share_App_msg)
                + "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        // The authority, the package name plus .provider, has to match the FileProvider declared
        // for the app, or getUriForFile throws.
        intent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", saved));
        if (mode == 1) {
            intent.setPackage(activity.whatsAppPackage);
        }
        activity.startActivity(Intent.createChooser(intent, "Share Image"));
    }
}
