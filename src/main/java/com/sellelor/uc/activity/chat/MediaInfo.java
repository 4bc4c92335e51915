package com.sellelor.uc.activity.chat;

import java.io.Serializable;

/**
 * One picture or video picked from the device's media store (or a picked document that is a
 * picture). It travels between the album screens in intents and saved state, so it is Serializable,
 * and the selection finds it again by its path.
 */
public class MediaInfo implements Serializable {

    public int id;

    /** The media store's media_type: 1 picture, 3 video. */
    public int mediaType;

    /** Picture (1) or video (3), as the senders and the preview read it. */
    public int type;

    public long size;

    public String displayName;

    public String fileName;

    public String path;

    /** Whole seconds. */
    public int duration;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MediaInfo)) {
            return false;
        }
        MediaInfo other = (MediaInfo) o;
        return path == null ? other.path == null && id == other.id : path.equals(other.path);
    }

    @Override
    public int hashCode() {
        return path == null ? id : path.hashCode();
    }
}
