/*
 * Runs the follow-up step once an interstitial ad closes, through the Gl_inter_ads.onAdsClose
 * callback. Index 0 finishes the owning WallpaperActivity, and any other index opens SavedActivity
 * with cur_pos set to 1.
 */
package com.drasavik.storydownloader;

import android.content.Intent;

import com.drasavik.storydownloader.ADs.aproClass.Gl_inter_ads;
import com.drasavik.storydownloader.activityy.SavedActivity;
import com.drasavik.storydownloader.activityy.WallpaperActivity;

public final class AdCloseListener implements Gl_inter_ads.onAdsClose {

   public final WallpaperActivity activity;
   public final int index;

   @Override
   public final void Close_IsAds() {
      // Only 0 finishes the screen. Every other index, not just 1, falls into the default branch.
      switch (this.index) {
         case 0:
            WallpaperActivity wallpaperActivity = this.activity;
            Intrinsics.checkNotNullParameter(wallpaperActivity, "this$0");
            wallpaperActivity.finish();
            break;
         default:
            WallpaperActivity wallpaperActivity2 = this.activity;
            Intrinsics.checkNotNullParameter(wallpaperActivity2, "this$0");
            Intent intent = new Intent(wallpaperActivity2, SavedActivity.class);
            // The receiving activity reads this extra under the key cur_pos, so the key string
            // must match there.
            intent.putExtra("cur_pos", 1);
            wallpaperActivity2.startActivity(intent);
            break;
      }
   }

   public AdCloseListener(WallpaperActivity activity, int index) {
      super();
      this.index = index;
      this.activity = activity;
   }
}
