/*
 * Keeps the status ViewPager in step with the tab strip by moving to the page whose index matches
 * the selected tab. Reselect and unselect events only check their argument.
 */
package com.drasavik.storydownloader;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.drasavik.storydownloader.activityy.WhatsAppActivity;

public final class TabSelectionListener implements TabLayout.OnTabSelectedListener {


    public final WhatsAppActivity activity;

    public final void onTabReselected(TabLayout.Tab tabItem) {
        Intrinsics.checkNotNullParameter(tabItem, "tabItem");
    }

    public final void onTabUnselected(TabLayout.Tab tabItem) {
        Intrinsics.checkNotNullParameter(tabItem, "tabItem");
    }

    public TabSelectionListener(WhatsAppActivity whatsAppActivity) {
        this.activity = whatsAppActivity;
    }

    /**
     * The tab position is used directly as the page index. If statusViewPager is still null, an
     * uninitialized-property error for status_viewpager is raised instead of returning.
     */
    public final void onTabSelected(TabLayout.Tab tabItem) {
        Intrinsics.checkNotNullParameter(tabItem, "tabItem");
        ViewPager viewPager = this.activity.statusViewPager;
        if (viewPager != null) {
            viewPager.setCurrentItem(tabItem.getPosition());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("status_viewpager");
            throw null;
        }
    }
}
