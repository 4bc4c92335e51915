/*
 * Rebuilds a Contacter from a Parcel by reading fields in exactly the order
 * Contacter.writeToParcel writes them, and makes Contacter arrays for the Parcelable framework.
 */
package com.sellelor.uc.biz.contact;

import android.os.Parcel;
import android.os.Parcelable;

final class ContacterCreator implements Parcelable.Creator<Contacter> {

    @Override
    public Contacter createFromParcel(Parcel source) {
        // Starting from the constructor gives the offline status and the other defaults to every
        // field the parcel does not carry.
        Contacter contacter = new Contacter();
        contacter.userID = source.readInt();
        contacter.accountName = source.readString();
        contacter.realName = source.readString();
        contacter.nickName = source.readString();
        contacter.joinTime = source.readLong();
        contacter.avatarUrl = source.readString();
        contacter.email = source.readString();
        contacter.updateTime = source.readLong();
        contacter.personalSign = source.readString();
        contacter.jobTitle = source.readString();
        contacter.gender = source.readInt();
        contacter.mobilePhone = source.readString();
        contacter.officePhone = source.readString();
        // Booleans travel as ints, and only 1 reads back as true.
        contacter.hidden = source.readInt() == 1;
        contacter.lastLoginTime = source.readLong();
        contacter.sortKey = source.readString();
        contacter.starred = source.readInt() == 1;
        contacter.level = source.readInt();
        // Pairs with writeStringArray, so a null tagNames comes back as null.
        contacter.tagNames = source.createStringArray();
        contacter.openProductStatus = source.readInt();
        contacter.checked = source.readInt() == 1;
        contacter.online = source.readInt() == 1;
        contacter.sourceType = source.readInt();
        return contacter;
    }

    @Override
    public Contacter[] newArray(int size) {
        return new Contacter[size];
    }

}
