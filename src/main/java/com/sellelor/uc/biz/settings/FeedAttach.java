/*
 * Parcelable feedback attachment with a path, name and type. Equality and hashing use only the
 * path, so two attachments with the same path but different names or types count as duplicates in
 * sets and maps.
 */
package com.sellelor.uc.biz.settings;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 意见反馈附件的Model类
 */
public class FeedAttach implements android.os.Parcelable {

    public String path;

    public int type;

    public String name;

    public FeedAttach(String path, String name, int type) {
        this.path = path;
        this.type = type;
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FeedAttach)) {
            return false;
        }
        FeedAttach feedAttach = (FeedAttach) o;
        // A null path equals only another null path, which matches hashCode returning 0 for null.
        return path != null ? path.equals(feedAttach.path) : feedAttach.path == null;

    }

    @Override
    public int hashCode() {
        return path != null ? path.hashCode() : 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor below: path, then type, then name.
        dest.writeString(this.path);
        dest.writeInt(this.type);
        dest.writeString(this.name);
    }

    public FeedAttach() {
    }

    protected FeedAttach(Parcel in) {
        this.path = in.readString();
        this.type = in.readInt();
        this.name = in.readString();
    }

    public static final Creator<FeedAttach> CREATOR = new FeedAttachCreator();
}
