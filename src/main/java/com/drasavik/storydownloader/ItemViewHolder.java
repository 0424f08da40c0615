/*
 * Caches one RecyclerView row's name TextView and image ImageView, so binding can reuse them
 * without repeated findViewById lookups.
 */
package com.drasavik.storydownloader;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class ItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TextView nameView;
    public final ImageView imageView;

    public ItemViewHolder(View view) {
        super(view);
        this.nameView = (TextView) view.findViewById(R.id.name);
        this.imageView = (ImageView) view.findViewById(R.id.img);
    }
}
