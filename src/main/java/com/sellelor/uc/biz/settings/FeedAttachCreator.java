/*
 * Rebuilds FeedAttach objects from a Parcel through FeedAttach's Parcel constructor, and allocates
 * typed arrays of them for Android parceling.
 */
package com.sellelor.uc.biz.settings;

import android.os.Parcel;
import android.os.Parcelable;

final class FeedAttachCreator implements Parcelable.Creator<FeedAttach>
{

    @Override
    public FeedAttach createFromParcel(Parcel source)
    {
        return new FeedAttach(source);
    }

    @Override
    public FeedAttach[] newArray(int size)
    {
        return new FeedAttach[size];
    }
}
