package com.drasavik.storydownloader;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView.State under the name RecyclerItemDecoration uses.
 */
public class RecyclerState extends RecyclerView.State {
}
