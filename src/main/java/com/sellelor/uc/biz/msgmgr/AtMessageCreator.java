/*
 * Rebuilds AtMessage instances from a parcel for the CREATOR field, reading the fields in the
 * exact order writeToParcel writes them.
 */
package com.sellelor.uc.biz.msgmgr;

import android.os.Parcel;
import android.os.Parcelable;

import com.sellelor.uc.biz.contact.Contacter;

final class AtMessageCreator implements Parcelable.Creator<AtMessage> {

    @Override
    public AtMessage createFromParcel(Parcel source) {
        AtMessage atMessage = new AtMessage();
        atMessage.conversationId = source.readInt();
        atMessage.conversationType = source.readInt();
        atMessage.msgId = source.readLong();
        // The sender is unmarshalled with AtMessage's class loader and cast to Contacter.
        atMessage.sender=(Contacter) source.readParcelable(AtMessage.class.getClassLoader());
        return atMessage;
    }

    @Override
    public AtMessage[] newArray(int size) {
        return new AtMessage[size];
    }
}
