package com.drasavik.storydownloader;

import android.net.Uri;
import android.os.Build;
import android.view.View;

import com.drasavik.storydownloader.ADs.aproClass.Gl_inter_ads;
import com.drasavik.storydownloader.activityy.WpImageDisplayActivity;
import com.drasavik.storydownloader.model.ImageModel;

import java.io.File;

/**
 * Mode 0 passes control to Gl_inter_ads.GoogleIntrestial with an AdDismissCallback. Any other mode
 * saves the current page's image.
 */
public final class ImageDisplayClickListener implements View.OnClickListener {
    public final int mode;
    public final WpImageDisplayActivity activity;

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        switch (this.mode) {
            case 0:
                int i = WpImageDisplayActivity.DEFAULT_POSITION;
            	WpImageDisplayActivity this$0 = this.activity;
                Intrinsics.h(this$0, "this$0");
                Gl_inter_ads.GoogleIntrestial(this$0, AppSettings.interstitialAdUnitId, 0, new AdDismissCallback(this$0, 23));
                return;
            default:
                int i2 = WpImageDisplayActivity.DEFAULT_POSITION;
            	WpImageDisplayActivity this$02 = this.activity;
                Intrinsics.h(this$02, "this$0");
                this$02.shareMode = 0;
                // currentPage must be a valid index into WpImageStore.data, or get throws.
                Object obj_data = WpImageStore.data.get(this$02.currentPage);
                Intrinsics.g(obj_data, "WpImageFragment.data[current_page]");
                final ImageModel imageModel = (ImageModel) obj_data;
                File file_saved = AppSettings.wpImageDirectory;
                String path = file_saved.getAbsolutePath();
                Intrinsics.g(path, "Saved_Image_Path.absolutePath");
                String filePath = path + "/" + imageModel.getPath();
                new File(filePath);
                
                // The target is the save directory plus the image's path. If that file already
                // exists, only a toast is shown and nothing is copied.
                String savedImagePath = file_saved.toString() + "/" + ((ImageModel) WpImageStore.data.get(this$02.currentPage)).getPath();
                File file = new File(savedImagePath);
				file_saved.toString();
                ((ImageModel) WpImageStore.data.get(this$02.currentPage)).getPath();
                file.getAbsolutePath();
                if (!file.exists()) {
                    // On API 30 and later, SaveImageTask copies from the image's full-path URI,
                    // and the adapter is not refreshed here.
                    if (Build.VERSION.SDK_INT >= 30) {
                        Uri downloadPath = Uri.parse(((ImageModel) WpImageStore.data.get(this$02.currentPage)).getFull_path());
                        Intrinsics.g(downloadPath, "parse(\n                 \u2026                        )");
                        String name = file.getName();
                        Intrinsics.g(name, "file.name");
                        new SaveImageTask(this$02, downloadPath, name).execute("");
                        return;
                    }
                    // Before API 30 the copy runs inline through copyAndShare, and only then is
                    // the pager adapter notified.
                    this$02.copyAndShare(imageModel.getFull_path(), path);
                    BasePagerAdapter adapter_ = this$02.imageAdapter;
                    Intrinsics.d(adapter_);
                    adapter_.notifyDataChanged();
                    
                } else {
                    AppSettings.showToast(this$02, this$02.getResources().getString(R.string.alre_save_image_toast));
                }
                return;
        }
    }

    public ImageDisplayClickListener(WpImageDisplayActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
	
}
