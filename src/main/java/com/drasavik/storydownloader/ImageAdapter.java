/*
 * A pager adapter base with two redraw calls: notifyDataChanged runs on the caller's thread, while
 * refresh posts notifyDataSetChanged to the main looper.
 */
package com.drasavik.storydownloader;

import android.os.Handler;
import android.os.Looper;

import androidx.viewpager.widget.PagerAdapter;

/**
 * A pager adapter whose pages are redrawn by notifyDataChanged(), or by refresh() from any thread
 * (SaveImageTask calls it from its background thread, so it is posted to the main thread).
 */
public abstract class ImageAdapter extends PagerAdapter {

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public void refresh() {
        // A new Handler is built on each call, and the redraw runs later rather than before
        // refresh returns.
        new Handler(Looper.getMainLooper()).post(this::notifyDataSetChanged);
    }
}
