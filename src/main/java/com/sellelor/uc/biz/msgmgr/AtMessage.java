/*
 * Value object for an @ mention in a conversation, identified by its message id, that can be
 * passed between Android components as a Parcelable and also written with Java serialization.
 */
package com.sellelor.uc.biz.msgmgr;

import android.os.Parcel;
import android.os.Parcelable;

import com.sellelor.uc.biz.contact.Contacter;

import java.io.Serializable;

/**
 * AtMessage 数据存储类
 */
public class AtMessage implements Parcelable,Serializable{
    public int    conversationId;
    public int    conversationType;
    public long   msgId;

    public Contacter sender;

    /**
     * Two distinct instances are equal only when both msgId values are positive and identical, so
     * a mention with msgId 0 or below matches nothing but itself.
     */
    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        }
        if(o == null) {
            return false;
        }
        if(AtMessage.class != o.getClass()) {
            return false;
        }
        AtMessage other = (AtMessage)o;
        if(this.msgId > 0L&&other.msgId > 0L && this.msgId == other.msgId) {
            return true;
        }
        return false;
    }

    /**
     * Folds the 64-bit msgId into an int, so objects that are equal by msgId share a hash.
     */
    @Override
    public int hashCode() {
        return (int)(msgId ^ (msgId >>> 32));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AtMessage> CREATOR = new AtMessageCreator();

    /**
     * The write order here must match the read order in AtMessageCreator, or each field is read
     * into the wrong member.
     */
    @Override
    public void writeToParcel(Parcel dest,int flags) {
        dest.writeInt(conversationId);
        dest.writeInt(conversationType);
        dest.writeLong(msgId);
        dest.writeParcelable(sender,flags);
    }
}
