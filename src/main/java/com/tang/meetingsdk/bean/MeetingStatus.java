/*
 * Enumerates meeting connection states with their integer codes. typeOfValue converts a raw int
 * into a state, and getValue gives the code back as a long.
 */
package com.tang.meetingsdk.bean;

public enum MeetingStatus {

    STATUS_DISCONNECTED(1),
    STATUS_CONNECTED(2),
    //进入会议成功
    STATUS_STARTED(3),
    //退出会议
    STATUS_STOPED(4),
    //连接中
    STATUS_CONNECTING(5),
    //用户错误
    STATUS_USER_ERROR(100),
    //会议错误
    STATUS_MEETING_ERROR(200);

    private long value;

    private MeetingStatus(int value) {
        this.value = value;
    }

    public static MeetingStatus typeOfValue(int value) {
        switch( value ) {
            case 1:  return STATUS_DISCONNECTED;
            case 2:  return STATUS_CONNECTED;
            case 3:  return STATUS_STARTED;
            case 4:  return STATUS_STOPED;
            case 100:  return STATUS_USER_ERROR;
            case 200:  return STATUS_MEETING_ERROR;
        }
        // The fallback is STATUS_CONNECTING, so code 5 and any unknown code, such as 0 or 300,
        // both map here.
        return STATUS_CONNECTING;
    }

    public long getValue() {
        return this.value;
    }
}
