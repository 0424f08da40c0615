/*
 * Rebuilds one of two parcelable types, chosen by kind, and makes arrays of the matching type.
 */
package com.drasavik.storydownloader;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

/**
 * Library internal: R8's merged Parcelable.Creator of several library parcelables, by kind:
 * 11 = EmptyParcelable (a field-less SafeParcelable), 20 = PerformanceSession.
 */
public class ParcelableCreatorFactory implements Parcelable.Creator {
    private final int kind;

    public ParcelableCreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        if (kind == 11) {
            // Reads the object header, which yields where the object ends, and checks the parcel
            // is already there, since EmptyParcelable has no fields to read.
            SafeParcelReader.ensureAtEnd(parcel, SafeParcelReader.validateObjectHeader(parcel));
            return new EmptyParcelable();
        }
        // Any kind other than 11 reads a PerformanceSession.
        return new PerformanceSession(parcel);
    }

    @Override
    public Object[] newArray(int size) {
        // The array type follows the same split on kind.
        return kind == 11 ? new EmptyParcelable[size] : new PerformanceSession[size];
    }
}
