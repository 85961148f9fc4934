package com.mivorio.dev355173.app361545;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Stand-in for the ad service's slide-in banner panel.
 */
public class SlidingPanel extends LinearLayout {

    public SlidingPanel(Context context) {
        super(context);
    }

    static class SavedState extends View.BaseSavedState {
        public static final Parcelable.Creator CREATOR = new SavedStateCreator();

        SavedState(Parcel in) {
            super(in);
        }
    }
}
