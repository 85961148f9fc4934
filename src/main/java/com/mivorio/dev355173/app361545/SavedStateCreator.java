package com.mivorio.dev355173.app361545;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds SlidingPanel.SavedState from a Parcel. newArray returns a typed array of the requested
 * size.
 */
final class SavedStateCreator
    implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel paramParcel) {
        return new SlidingPanel.SavedState(paramParcel);
    }

    @Override
    public final Object[] newArray(int paramInt) {
        return new SlidingPanel.SavedState[paramInt];
    }
}
