/*
 * The only constructor passes width and height straight to RecyclerView.LayoutParams, as pixels or
 * as MATCH_PARENT or WRAP_CONTENT.
 */
package com.drasavik.storydownloader;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView.LayoutParams under the name RecyclerItemDecoration uses.
 */
public class ViewHolderLayoutParams extends RecyclerView.LayoutParams {
    public ViewHolderLayoutParams(int width, int height) {
        super(width, height);
    }
}
