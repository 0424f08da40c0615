/*
 * Handles two image-viewer buttons, chosen by mode. Mode 0 shows an interstitial ad. Any other
 * mode saves the image at the activity's currentPage in WpImageStore.data into the wallpaper image
 * folder, unless a file with that name already exists, in which case a toast says so. From API 30
 * saving runs through SaveImageTask; earlier releases copy the file through the activity and
 * refresh the pager adapter.
 */
package com.drasavik.storydownloader;

import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.drasavik.storydownloader.ADs.aproClass.Gl_inter_ads;
import com.drasavik.storydownloader.activityy.WpImageDisplayActivity;
import com.drasavik.storydownloader.model.ImageModel;

import java.io.File;

public final class ImageDisplayClickListener implements View.OnClickListener {
    public final int mode;
    public final WpImageDisplayActivity activity;

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                Intrinsics.h(activity, "this$0");
                // What happens after the ad closes is left to AdDismissCallback.
                Gl_inter_ads.GoogleIntrestial(activity, AppSettings.interstitialAdUnitId, 0, new AdDismissCallback(activity, 23));
                return;
            default:
                Intrinsics.h(activity, "this$0");
                activity.shareMode = 0;
                Object currentItem = WpImageStore.data.get(activity.currentPage);
                Intrinsics.g(currentItem, "WpImageFragment.data[current_page]");
                final ImageModel imageModel = (ImageModel) currentItem;
                File savedDir = AppSettings.wpImageDirectory;
                String path = savedDir.getAbsolutePath();
                Intrinsics.g(path, "Saved_Image_Path.absolutePath");

                // The target is the folder plus the image's stored path, so folder /w and path
                // a.jpg give /w/a.jpg.
                String savedImagePath = savedDir.toString() + "/" + ((ImageModel) WpImageStore.data.get(activity.currentPage)).getPath();
                File file = new File(savedImagePath);
                if (!file.exists()) {
                    // The API 30 path passes only the file name and returns without refreshing the
                    // adapter.
                    if (Build.VERSION.SDK_INT >= 30) {
                        Uri downloadPath = Uri.parse(((ImageModel) WpImageStore.data.get(activity.currentPage)).getFull_path());
                        Intrinsics.g(downloadPath, "parse(\n                 \u2026                        )");
                        String name = file.getName();
                        Intrinsics.g(name, "file.name");
                        new SaveImageTask(activity, downloadPath, name).execute("");
                        return;
                    }
                    activity.copyAndShare(imageModel.getFull_path(), path);
                    BasePagerAdapter adapter = activity.imageAdapter;
                    // imageAdapter must already be set when this branch runs.
                    Intrinsics.d(adapter);
                    adapter.notifyDataChanged();
                } else {
                    AppSettings.showToast(activity, activity.getResources().getString(R.string.alre_save_image_toast));
                }
                return;
        }
    }

    public ImageDisplayClickListener(WpImageDisplayActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
	
}
