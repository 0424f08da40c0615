/*
 * Parcelable creator that rebuilds CheckableSavedState objects from a Parcel and allocates typed
 * arrays of them; the kind given to the constructor does not change which type is made.
 */
package com.drasavik.storydownloader;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Library internal: R8's merged creator of saved states; kind 13 makes CheckableSavedState.
 */
public class SavedStateCreator implements Parcelable.Creator<CheckableSavedState> {
    private final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public CheckableSavedState createFromParcel(Parcel parcel) {
        // Every parcel is read as a CheckableSavedState, so it must have been written by that
        // class.
        return new CheckableSavedState(parcel);
    }

    @Override
    public CheckableSavedState[] newArray(int size) {
        return new CheckableSavedState[size];
    }
}
