/*
 * Rebuilds FragmentPagerSavedState from a Parcel, with or without a class loader.
 */
package com.drasavik.storydownloader;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Library internal: R8's merged ClassLoaderCreator; kind 7 makes FragmentPagerSavedState.
 */
public class ParcelableCreator implements Parcelable.ClassLoaderCreator<FragmentPagerSavedState> {
    private final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public FragmentPagerSavedState createFromParcel(Parcel parcel, ClassLoader loader) {
        // The loader is passed on to the state for reading what it holds.
        return new FragmentPagerSavedState(parcel, loader);
    }

    @Override
    public FragmentPagerSavedState createFromParcel(Parcel parcel) {
        // Without a loader the state is read with a null loader.
        return new FragmentPagerSavedState(parcel, null);
    }

    @Override
    public FragmentPagerSavedState[] newArray(int size) {
        return new FragmentPagerSavedState[size];
    }
}
