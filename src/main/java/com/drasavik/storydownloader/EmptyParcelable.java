/*
 * Safe-parcelable type with no fields. writeToParcel writes only an object header, opened and
 * closed at once, so the parcel holds an empty object.
 */
package com.drasavik.storydownloader;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public final class EmptyParcelable extends AbstractSafeParcelable {
   public static final Parcelable.Creator<EmptyParcelable> CREATOR = new ParcelableCreatorFactory(11);

   public final void writeToParcel(Parcel dest, int flags) {
      int start = SafeParcelWriter.beginObjectHeader(dest);
      // Closing the header with the start position from beginObjectHeader records the object's
      // size, so readers can skip it.
      SafeParcelWriter.finishObjectHeader(dest, start);
   }
}
