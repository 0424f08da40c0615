/*
 * Holds the date text view of a header row in the history list.
 */
package com.drasavik.storydownloader;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The day header of the history list (history_recycler_view_list_item_date_header).
 */
public final class DateHeaderViewHolder extends RecyclerView.ViewHolder {
    public final TextView dateView;

    public DateHeaderViewHolder(View view) {
        super(view);
        // Looked up once per holder, so binding only sets text; the result is null if the layout
        // lacks that id.
        this.dateView = (TextView) view.findViewById(R.id.tv_history_date);
    }
}
