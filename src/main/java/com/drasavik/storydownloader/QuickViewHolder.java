/*
 * Holds a row view together with a cache of views keyed by id, which starts empty.
 */
package com.drasavik.storydownloader;

import android.util.SparseArray;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The row holder of QuickAdapter: the row's view and the views already looked up in it.
 */
public class QuickViewHolder extends RecyclerView.ViewHolder {
    public final SparseArray<View> views = new SparseArray<>();
    /**
     * convertView is the same view the holder passes up as its itemView.
     */
    public final View convertView;

    public QuickViewHolder(View view) {
        super(view);
        this.convertView = view;
    }
}
