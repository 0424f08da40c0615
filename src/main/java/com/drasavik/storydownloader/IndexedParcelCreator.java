/*
 * Rebuilds SpanGapItem objects from parcels and makes SpanGapItem arrays, and both methods behave
 * the same whatever the kind.
 */
package com.drasavik.storydownloader;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Library internal: R8's merged Parcelable.Creator; kind 20 makes SpanGapItem.
 */
public class IndexedParcelCreator implements Parcelable.Creator<SpanGapItem> {
    private final int kind;

    public IndexedParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public SpanGapItem createFromParcel(Parcel parcel) {
        return new SpanGapItem(parcel);
    }

    @Override
    public SpanGapItem[] newArray(int size) {
        // The returned array is filled with nulls for the caller to populate.
        return new SpanGapItem[size];
    }
}
