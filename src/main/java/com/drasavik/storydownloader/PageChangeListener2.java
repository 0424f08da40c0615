/*
 * Keeps WallpaperImageActivity's current page and title text in step with its pager.
 */
package com.drasavik.storydownloader;

import androidx.viewpager.widget.ViewPager;

import com.drasavik.storydownloader.activityy.WallpaperImageActivity;

/**
 * WallpaperImageActivity's pager: the page shown becomes currentPage, and its title the name.
 */
public final class PageChangeListener2 implements ViewPager.OnPageChangeListener {
    public final WallpaperImageActivity activity;

    public PageChangeListener2(WallpaperImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Set through the activity's setter rather than a field.
        activity.setCurrentPage(position);
        // Reads the companion's wallpaper list at the selected index, so that list must line up
        // with the pager's pages.
        activity.nameText.setText(WallpaperPagerAdapter2.Companion.getWallpapers().get(position).title);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
