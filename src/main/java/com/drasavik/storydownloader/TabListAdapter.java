/*
 * Binds the tab drawer's rows to the static tab list and tab index kept on MainActivity, and
 * changes both when a row is tapped or closed. Each row shows the home-tab label for blank pages,
 * otherwise the title, or the URL when the title is null or empty. The icon is the favicon or a
 * default icon. Switching and closing set MainActivity.tabIndex first and then call
 * BrowserFragment.instance, so that static instance is dereferenced on every tap.
 */
package com.drasavik.storydownloader;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.drasavik.storydownloader.activityy.MainActivity;

/**
 * The tab drawer's list over MainActivity.pendingItems (one BrowserWebView per tab): a row
 * click switches to that tab, its close icon closes it. The last tab closed leaves a new blank
 * one.
 */
public final class TabListAdapter extends RecyclerView.Adapter<TabViewHolder> {
    public final MainActivity activity;

    public TabListAdapter(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public TabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TabViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tab, parent, false));
    }

    @Override
    public void onBindViewHolder(TabViewHolder holder, int position) {
        BrowserWebView webView = (BrowserWebView) MainActivity.pendingItems.get(position);
        String url = webView.getUrl();
        boolean blank = url == null || url.equals("about:blank");
        String title = webView.getTitle();
        // Example: a page whose title is empty shows its URL, while about:blank or a null URL
        // shows the home-tab string whatever its title.
        holder.tabName.setText(blank ? activity.getString(R.string.str_home_tab) : (title == null || title.isEmpty() ? url : title));
        Bitmap favicon = webView.getFavicon();
        if (favicon != null && !blank) {
            holder.icon.setImageBitmap(favicon);
        } else {
            holder.icon.setImageResource(R.drawable.ic_tab_page);
        }
        // Only the row whose position equals the shared tabIndex is drawn as selected.
        holder.relLayout.setSelected(position == MainActivity.tabIndex);
        // The position is read when the click happens, not captured at bind time, because closing
        // an earlier row shifts every later row's position.
        holder.relLayout.setOnClickListener(v -> switchTo(holder.getAdapterPosition()));
        holder.closeButton.setOnClickListener(v -> close(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return MainActivity.pendingItems.size();
    }

    /**
     * The index is set before showCurrentTab, so that call sees the newly chosen tab.
     */
    void switchTo(int position) {
        MainActivity.tabIndex = position;
        activity.drawerLayout.closeDrawers();
        BrowserFragment.instance.showCurrentTab();
    }

    /**
     * Removes the tab at position and adds a blank WebView if the list is left empty, so at least
     * one tab always remains. It then moves tabIndex so it keeps pointing at the same tab, or at a
     * nearby one when the current tab was closed.
     */
    void close(int position) {
        BrowserFragment fragment = BrowserFragment.instance;
        BrowserWebView closed = (BrowserWebView) MainActivity.pendingItems.remove(position);
        if (MainActivity.pendingItems.isEmpty()) {
            BrowserWebView blank = fragment.createWebView();
            blank.loadUrl("about:blank");
            MainActivity.pendingItems.add(blank);
        }
        // Example with tabs A, B, C. If tabIndex is 2 (C) and A at 0 is closed, the index drops to
        // 1 and still names C. If C at 2 is closed, the size is 2, 2 >= 2 holds, and the index
        // becomes 1 (B). If tabIndex is 1 and B is closed, neither test holds, so index 1 now
        // names C.
        if (position < MainActivity.tabIndex || MainActivity.tabIndex >= MainActivity.pendingItems.size()) {
            MainActivity.tabIndex--;
        }
        // Clamps the index to the first tab so the decrement above never leaves it negative.
        if (MainActivity.tabIndex < 0) {
            MainActivity.tabIndex = 0;
        }
        // The tab on screen is still in the container: showCurrentTab swaps it for the one now at
        // tabIndex.
        if (closed == BrowserFragment.currentWebView) {
            fragment.showCurrentTab();
        }
        // The closed view is destroyed only after the swap above, so it is no longer the view on
        // screen when it is torn down.
        closed.destroy();
        // Both tab counters show the new list size, which is at least one at this point.
        fragment.tabCountText.setText("" + MainActivity.pendingItems.size());
        fragment.tabCountText1.setText("" + MainActivity.pendingItems.size());
        // A full refresh is used because a removal shifts every later row and can change which row
        // is selected.
        notifyDataSetChanged();
    }
}
