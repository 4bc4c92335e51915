/*
 * String key constants, each equal to its field name, including the spelling of canUseH264Destop.
 * Because the values are plain strings, status, muteAll and recording are the same text as keys in
 * other property classes. Code that matches on a key therefore cannot tell which class the key
 * came from.
 */
package com.tang.meetingsdk.property;

public class MeetingProperty {
    public final static String status = "status";
    public final static String title = "title";
    public final static String users = "users";
    public final static String muteAll = "muteAll";
    public final static String locked = "locked";
    public final static String meetingReady = "meetingReady";
    public final static String videoReady = "videoReady";
    public final static String desktopReady = "desktopReady";
    public final static String chatReady = "chatReady";
    public final static String whiteboardReady = "whiteboardReady";
    public final static String recording = "recording";
    public final static String totalRecordTime = "totalRecordTime";
    public final static String startRecordTime = "startRecordTime";
    public final static String endRecordTime = "endRecordTime";
    public final static String recordPassword = "recordPassword";
    public final static String stopReason = "stopReason";
    public final static String networkQuality = "networkQuality";
    public final static String networkType = "networkType";
    public final static String networkStatus = "networkStatus";
    public final static String liveStatus = "liveStatus";
    public final static String liveStartTime = "liveStartTime";
    public final static String liveEndTime = "liveEndTime";
    public final static String liveDuration = "liveDuration";
    public final static String canUseH264Destop = "canUseH264Destop";
}
