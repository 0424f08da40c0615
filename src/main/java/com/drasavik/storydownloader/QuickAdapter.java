/*
 * Binds a list to rows of a single layout, leaving only the filling of one row to the subclass.
 */
package com.drasavik.storydownloader;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A RecyclerView adapter over a list with one row layout; subclasses fill a row in convert().
 */
public abstract class QuickAdapter<T, VH extends QuickViewHolder> extends RecyclerView.Adapter<VH> {
    protected final int layoutResId;
    /**
     * The list is kept as passed, so changes to it show only after the adapter is notified.
     */
    protected final List<T> data;

    public QuickAdapter(int layoutResId, List<T> data) {
        this.layoutResId = layoutResId;
        this.data = data;
    }

    protected abstract void convert(VH holder, T item);

    @Override
    @SuppressWarnings("unchecked")
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every holder created here is a plain QuickViewHolder, so VH has to be QuickViewHolder
        // itself.
        return (VH) new QuickViewHolder(LayoutInflater.from(parent.getContext()).inflate(this.layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        convert(holder, this.data.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so binding is never requested for it.
        return this.data == null ? 0 : this.data.size();
    }
}
