package com.sellelor.sdkalone.entity;

/**
 * A calendar conference as the SDK front shares or forwards it: which conference (eventId, confId), what it is
 * (title, inviter, times) and the share (shareId, shareType, sharer, link).
 */
public class ConferenceInfo {

    public Long eventId;
    public Long confId = 0L;
    public String title;
    public String inviter;
    public Long startTime;
    public Long endTime;
    public Integer shareId;
    public Integer shareType = 0;
    public Long sharerId = 0L;
    public String shareLink;

    public ConferenceInfo(long eventId, String title, String inviter, long startTime, long endTime, int shareId,
                          String shareLink) {
        this.eventId = eventId;
        this.title = title;
        this.inviter = inviter;
        this.startTime = startTime;
        this.endTime = endTime;
        this.shareId = shareId;
        this.shareLink = shareLink;
    }
}
