/*
 * Parcelable creator that rebuilds TimePicker saved state from a parcel and allocates typed arrays
 * of it, for the framework's state restoration.
 */
package com.sellelor.uc.base.widget;

import android.os.Parcel;
import android.os.Parcelable;

final class SavedStateCreator implements Parcelable.Creator<TimePicker.SavedState> {
    @Override
    public TimePicker.SavedState createFromParcel(Parcel in) {
        return new TimePicker.SavedState(in);
    }

    @Override
    public TimePicker.SavedState[] newArray(int size) {
        return new TimePicker.SavedState[size];
    }
}
