/*
 * Immutable label and count pair that can be sent through a Parcel. writeToParcel writes the
 * string and then the int.
 */
package com.drasavik.storydownloader;

import android.os.Parcel;
import android.os.Parcelable;

public final class LabeledCount implements Parcelable {
    public static final Parcelable.Creator<LabeledCount> CREATOR = new ParcelCreator(16);
    public final String label;
    public final int count;

    /**
     * Reads the fields in the same order writeToParcel writes them; swapping the two reads would
     * misdecode the data.
     */
    public LabeledCount(Parcel parcel) {
        this.label = parcel.readString();
        this.count = parcel.readInt();
    }

    public LabeledCount(String label, int count) {
        this.label = label;
        this.count = count;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.label);
        parcel.writeInt(this.count);
    }
}
