/*
 * Rebuilds a MemberInfo from a Parcel by reading eight fields in a fixed order, and creates
 * MemberInfo arrays of a requested size for the Android Parcelable framework.
 */
package com.sellelor.uc.biz.contact;

import android.os.Parcel;
import android.os.Parcelable;

final class MemberInfoCreator implements Parcelable.Creator<MemberInfo> {
    @Override
    public MemberInfo createFromParcel(Parcel source) {
        MemberInfo location = new MemberInfo();
        // The reads must follow the exact order in which the fields were written; any shift
        // misaligns every later field.
        location.userId = source.readInt();
        location.realName = source.readString();
        location.account = source.readString();
        location.department = source.readString();
        location.email = source.readString();
        location.avatar = source.readString();
        location.sortIndex = source.readInt();
        location.online = source.readInt();
        return location;
    }

    @Override
    public MemberInfo[] newArray(int size) {
        return new MemberInfo[size];
    }
}
