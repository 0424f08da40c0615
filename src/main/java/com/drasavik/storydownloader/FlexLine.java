/*
 * Plain mutable holder of one line's layout fields (bounds, dimensions, item list, counters) with
 * no methods; callers fill and read it directly.
 */
package com.drasavik.storydownloader;

import androidx.recyclerview.widget.RecyclerView.LayoutManager;

import java.util.ArrayList;

public final class FlexLine {

    public int[] values = null;

    public int size = 0;

    public int count = 0;

    public int index;

    public LayoutManager owner;

    public int height;

    public int width;

    public boolean wrapped;

    public int bottom;

    public final ArrayList items = new ArrayList<>();

    public int top;
}
