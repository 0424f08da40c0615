/*
 * Feeds a ViewPager one newly built WallpaperFragment per category. Pages follow the list's order,
 * and tab titles come from category names. The adapter keeps a reference to the list, not a copy,
 * so the pager must be told whenever the list's size or order changes.
 */
package com.drasavik.storydownloader;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.drasavik.storydownloader.activityy.WallpaperActivity;
import com.drasavik.storydownloader.model.WallpaperCategory;

import java.util.List;

/**
 * WallpaperActivity's pages: a WallpaperFragment per category, which gets the category id as
 * "someInt".
 */
public final class CategoryPagerAdapter extends FragmentStatePagerAdapter {
    public final WallpaperActivity context;
    public final List<WallpaperCategory> categories;

    public CategoryPagerAdapter(WallpaperActivity context, FragmentManager fm, List<WallpaperCategory> categories) {
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT keeps off-screen pages at STARTED, so only the
        // visible fragment is resumed.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
        this.categories = categories;
    }

    @Override
    public Fragment getItem(int position) {
        WallpaperFragment fragment = new WallpaperFragment();
        Bundle args = new Bundle();
        // Passes the id as a string under the key the fragment reads; position must be below
        // getCount().
        args.putString("someInt", categories.get(position).getid());
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return categories.get(position).getcat_category();
    }
}
