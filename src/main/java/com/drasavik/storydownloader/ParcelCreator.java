/*
 * Builds LabeledCount objects and arrays when they are read back from a Parcel.
 */
package com.drasavik.storydownloader;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Library internal: R8's merged Parcelable.Creator; kind 16 makes LabeledCount.
 */
public class ParcelCreator implements Parcelable.Creator<LabeledCount> {
    private final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public LabeledCount createFromParcel(Parcel parcel) {
        // Every kind builds a LabeledCount, which reads its own fields from the parcel.
        return new LabeledCount(parcel);
    }

    @Override
    public LabeledCount[] newArray(int size) {
        // A null-filled array of the requested length.
        return new LabeledCount[size];
    }
}
