/*
 * Parcelable record of a position, a gap direction, an unwanted-gap flag and an optional per-span
 * gap array; the Parcel constructor reads the fields in exactly the order writeToParcel writes
 * them.
 */
package com.drasavik.storydownloader;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class SpanGapItem implements Parcelable {
    public static final Parcelable.Creator<SpanGapItem> CREATOR = new IndexedParcelCreator(20);

    public int position;
    public int gapDir;
    public boolean hasUnwantedGapAfter;
    public int[] gapPerSpan;

    public SpanGapItem(Parcel parcel) {
        this.position = parcel.readInt();
        this.gapDir = parcel.readInt();
        // The flag travels as an int, and only 1 reads back as true.
        this.hasUnwantedGapAfter = parcel.readInt() == 1;
        int gapCount = parcel.readInt();
        // A count of 0 leaves gapPerSpan null, so an empty array written out comes back as null.
        if (gapCount > 0) {
            int[] values = new int[gapCount];
            this.gapPerSpan = values;
            parcel.readIntArray(values);
        }
    }

    public SpanGapItem() {
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final String toString() {
        return "FullSpanItem{mPosition=" + this.position + ", mGapDir=" + this.gapDir + ", mHasUnwantedGapAfter="
                + this.hasUnwantedGapAfter + ", mGapPerSpan=" + Arrays.toString(this.gapPerSpan) + "}";
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(this.position);
        parcel.writeInt(this.gapDir);
        parcel.writeInt(this.hasUnwantedGapAfter ? 1 : 0);
        int[] gaps = this.gapPerSpan;
        // Null and empty arrays both write a count of 0, which the reader turns into null.
        if (gaps == null || gaps.length <= 0) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(gaps.length);
            // Parcel.writeIntArray stores its own length before the values, and readIntArray on
            // the reading side expects that length to match the array sized from the count.
            parcel.writeIntArray(this.gapPerSpan);
        }
    }
}
