package com.sellelor.uc.biz.msgmgr;

import java.io.Serializable;

/**
 * The video (recording) of a conference as the summary and chat screens hand it around: where it is played and
 * downloaded, its thumbnail, length and password, and the conference it belongs to.
 */
public class ConfVideoInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    public String url;
    /** The address in the encrypted share template. */
    public String encryptedUrl;
    public String videoUrl;
    public String videoStreamUrl;
    public String downloadUrl;
    public String pageUrl;
    public String downloadPageUrl;
    public String fileName;
    public String localPath;
    public String thumb;
    public String thumbUrl;
    public String thumbnail;
    public String thumbnailUrl;
    public String password;
    public String videoPassword;
    public String title;
    public String confTitle;
    /** Length in seconds, as the message's media duration. */
    public int duration;
    public int videoLength;
    public int operatorId;
    public int confId;
    public long conferenceId;
    public long eventId;
    public long startTime;
    public long confStartTime;
}
