package com.drasavik.storydownloader;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * androidx.customview's AbsSavedState under the name FragmentPagerSavedState extends.
 */
public abstract class AbsSavedState extends androidx.customview.view.AbsSavedState {
    protected AbsSavedState(Parcelable superState) {
        super(superState);
    }

    protected AbsSavedState(Parcel source, ClassLoader loader) {
        super(source, loader);
    }
}
