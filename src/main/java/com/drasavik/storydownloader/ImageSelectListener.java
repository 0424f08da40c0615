/*
 * One listener per row of a three-way choice. Each click updates a shared field on the activity
 * and redraws all three rows so that exactly one is marked.
 */
package com.drasavik.storydownloader;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.drasavik.storydownloader.activityy.WallpaperImageActivity;

/**
 * A row of WallpaperImageActivity's dialog_wallpaper: 0 home screen, 1 lock screen, 2 both. Marks
 * the row chosen and sets WallpaperImageActivity.wallpaperTarget (1, 2 or 3), which the Set button
 * reads.
 */
public final class ImageSelectListener implements View.OnClickListener {
    public final WallpaperImageActivity activity;
    public final ImageView[] checks;
    public final RelativeLayout[] rows;
    public final int index;

    public ImageSelectListener(WallpaperImageActivity activity, ImageView homeCheck, ImageView lockCheck, ImageView bothCheck,
                               RelativeLayout homeRow, RelativeLayout lockRow, RelativeLayout bothRow, int index) {
        this.activity = activity;
        // The arrays are kept in the order home, lock, both, so index i matches row i.
        this.checks = new ImageView[]{homeCheck, lockCheck, bothCheck};
        this.rows = new RelativeLayout[]{homeRow, lockRow, bothRow};
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // Example: index 1, the lock screen row, stores 2.
        activity.wallpaperTarget = index + 1;
        // All three rows are updated on each click, which clears the mark left by an earlier
        // choice.
        for (int i = 0; i < 3; i++) {
            checks[i].setImageResource(i == index ? R.drawable.vdd_ic_selected : R.drawable.vdd_ic_unselected);
            rows[i].setSelected(i == index);
        }
    }
}
