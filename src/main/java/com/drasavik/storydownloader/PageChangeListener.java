/*
 * One listener type serves several pagers; kind picks the host's class and what a page selection
 * updates. Scroll events are ignored; only selection matters.
 */
package com.drasavik.storydownloader;

import androidx.viewpager.widget.ViewPager;

import com.drasavik.storydownloader.activityy.HelpActivity;
import com.drasavik.storydownloader.activityy.SavedImageActivity;
import com.drasavik.storydownloader.activityy.WpImageDisplayActivity;

/**
 * Keeps a pager screen's current page: kind 0 HelpActivity, 1 SavedImageActivity (its name text),
 * 3 WpImageDisplayActivity (currentPage and name text).
 */
public final class PageChangeListener implements ViewPager.OnPageChangeListener {
    /**
     * Cast to the class that kind names, so host and kind must be given together.
     */
    public final Object host;
    public final int kind;

    public PageChangeListener(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Kind 2 and any other value fall to default and change nothing.
        switch (this.kind) {
            case 0:
                ((HelpActivity) this.host).currentPosition = position;
                break;
            case 1:
                SavedImageActivity savedImageActivity = (SavedImageActivity) this.host;
                // The name comes from the media list at the same index, so the list needs an entry
                // for every page.
                savedImageActivity.nameText.setText(savedImageActivity.mediaList.get(position).videoName);
                break;
            case 3:
                WpImageDisplayActivity wpImageDisplayActivity = (WpImageDisplayActivity) this.host;
                // currentPage is set before the name text.
                wpImageDisplayActivity.currentPage = position;
                // The shown name is the path of the matching WpImageStore.data entry.
                wpImageDisplayActivity.nameText.setText(WpImageStore.data.get(position).getPath());
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
