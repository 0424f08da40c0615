/*
 * Holds a pager's current position and its adapter's Parcelable state so they survive a Parcel
 * round trip. writeToParcel writes the superclass state, then the int position, then the adapter
 * Parcelable. The Parcel constructor reads them back in that same order, so the two must change
 * together.
 */
package com.drasavik.storydownloader;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public final class FragmentPagerSavedState extends AbsSavedState {
    public static final Parcelable.Creator<FragmentPagerSavedState> CREATOR = new ParcelableCreator(7);
    public Parcelable adapterState;
    public ClassLoader classLoader;
    public int position;

    public FragmentPagerSavedState(Parcelable parcelable) {
        super(parcelable);
    }

    @Override // androidx.customview.view.AbsSavedState, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeInt(this.position);
        parcel.writeParcelable(this.adapterState, flags);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FragmentPager.SavedState{");
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append(" position=");
        return OutlinedHelpers.appendAndBuild(sb, this.position, "}");
    }

    public FragmentPagerSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // A null loader falls back to this class's own loader, and whichever loader is used is
        // stored in the classLoader field.
        if (classLoader == null) {
            classLoader = FragmentPagerSavedState.class.getClassLoader();
        }
        this.position = parcel.readInt();
        this.adapterState = parcel.readParcelable(classLoader);
        this.classLoader = classLoader;
    }
}
