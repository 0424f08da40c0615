/*
 * Callback interface invoked with the ViewPager and its previous and new adapters.
 */
package com.drasavik.storydownloader;

import androidx.viewpager.widget.ViewPager;

public interface PagerAdapterChangeListener {
    void onAdapterChanged(ViewPager viewPager, BasePagerAdapter oldAdapter, BasePagerAdapter newAdapter);
}
