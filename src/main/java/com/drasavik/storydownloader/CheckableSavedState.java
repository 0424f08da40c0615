/*
 * Carries a view's checked flag in saved instance state, written as one byte after the superclass
 * state.
 */
package com.drasavik.storydownloader;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class CheckableSavedState extends View.BaseSavedState {
    public static final Parcelable.Creator<CheckableSavedState> CREATOR = new SavedStateCreator(13);
    public boolean checked;

    public CheckableSavedState(Parcel parcel) {
        super(parcel);
        // Read in the same order writeToParcel writes: parent state first, then 1 for checked or
        // 0.
        this.checked = parcel.readByte() != 0;
    }

    public CheckableSavedState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }
}
