/*
 * Loads the next page of the wallpaper grid when a downward scroll reaches the last item.
 */
package com.drasavik.storydownloader;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * The wallpaper grid's paging: when the last item comes into view, and no page is loading and
 * the last page has not come (isLastPage), the next page is asked for; WallpaperCallback with
 * append false adds it after the items.
 */
public final class FragmentScrollListener extends RecyclerView.OnScrollListener {
    public final WallpaperFragment fragment;
    public final int kind;

    public FragmentScrollListener(WallpaperFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        WallpaperFragment f = this.fragment;
        // dy <= 0 skips upward scrolls and the zero-distance call RecyclerView makes after layout.
        // The two flags block a second request while one is running, and any request after the
        // last page.
        if (dy <= 0 || f.isLoading || f.isLastPage) {
            return;
        }
        // A staggered grid reports one last-visible position for each span. The largest is the
        // furthest item shown, and last stays -1 when nothing is visible.
        int last = -1;
        for (int position : f.gridLayoutManager.findLastVisibleItemPositions(null)) {
            last = Math.max(last, position);
        }
        // With 20 items and span positions {18, 19}, last is 19 = 20 - 1, so the page loads; with
        // {17, 18} it waits. When offline, this returns without setting isLoading, so a later
        // scroll tries again.
        if (last < f.gridLayoutManager.getItemCount() - 1 || !AppSettings.isNetworkAvailable(recyclerView.getContext())) {
            return;
        }
        // Set before the request so that further scroll events stop at the check above; nothing in
        // this listener clears it.
        f.isLoading = true;
        f.pageIndex++;
        f.progressBar1.setVisibility(View.VISIBLE);
        f.apiInterface.gettoken().enqueue(new WallpaperCallback(f, false, 0));
    }
}
