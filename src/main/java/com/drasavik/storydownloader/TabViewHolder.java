/*
 * Holds a tab row's name text, icon, close button and layout. They are looked up once in the
 * constructor, so rebinding needs no further view searches.
 */
package com.drasavik.storydownloader;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public final class TabViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final ImageView closeButton;
    public final ImageView icon;
    public final RelativeLayout relLayout;
    public final TextView tabName;

    public TabViewHolder(View view) {
        super(view);
        // Each cast fails if the layout's view for that id has a different type.
        tabName = (TextView) view.findViewById(R.id.txtTabName);
        closeButton = (ImageView) view.findViewById(R.id.iv_closeee);
        icon = (ImageView) view.findViewById(R.id.imgIcon);
        relLayout = (RelativeLayout) view.findViewById(R.id.rel_ss);
    }
}
