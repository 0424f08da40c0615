/*
 * Keeps the wallpaper screen's pager in step with its tabs: selecting a tab moves the pager to
 * that tab's position, and the tab being left has its background cleared.
 */
package com.drasavik.storydownloader;

import com.google.android.material.tabs.TabLayout;
import com.drasavik.storydownloader.activityy.WallpaperActivity;

public final class WallpaperTabListener implements TabLayout.OnTabSelectedListener {
   
   public final WallpaperActivity activity;


   public WallpaperTabListener(WallpaperActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onTabReselected(TabLayout.Tab tab_main) {
      Intrinsics.checkNotNullParameter(tab_main, "tab_main");
   }

   @Override
   public void onTabSelected(TabLayout.Tab tab1) {
      Intrinsics.checkNotNullParameter(tab1, "tab1");
      activity.getViewPager().setCurrentItem(tab1.getPosition());
   }

   @Override
   public void onTabUnselected(TabLayout.Tab tab1) {
      Intrinsics.checkNotNullParameter(tab1, "tab1");
      // Resource id 0 removes the background instead of setting one.
      tab1.view.setBackgroundResource(0);
   }
}
