/*
 * Holds the meeting's settings as six int fields with plain getters and setters and a toString
 * that prints them all. Values are stored exactly as given, with no range checks and no other
 * logic.
 */
package com.cydelix.tangmeeting.meeting.control;

/**
 * 会议设置参数模型
 */
public class SettingModel {
    /**
     * All flags are ints rather than booleans, so callers decide which values mean on and off.
     */
    private int autoVideo; //开始入会是否开启视频
    private int defaultAllMute; //是否主动全体静音
    private int autoRecord; //是否自动录制
    private int shareVideo;
    private int videoStandardSet;
    private int confLevelMute; //设置会议级禁言

    public int getAutoVideo() {
        return autoVideo;
    }

    public void setAutoVideo(int autoVideo) {
        this.autoVideo = autoVideo;
    }

    public int getDefaultAllMute() {
        return defaultAllMute;
    }

    public void setDefaultAllMute(int defaultAllMute) {
        this.defaultAllMute = defaultAllMute;
    }

    public int getAutoRecord() {
        return autoRecord;
    }

    public void setAutoRecord(int autoRecord) {
        this.autoRecord = autoRecord;
    }

    public int getShareVideo() {
        return shareVideo;
    }

    public void setShareVideo(int shareVideo) {
        this.shareVideo = shareVideo;
    }

    public int getVideoStandardSet() {
        return videoStandardSet;
    }

    public void setVideoStandardSet(int videoStandardSet) {
        this.videoStandardSet = videoStandardSet;
    }

    public int getConfLevelMute() {
        return confLevelMute;
    }

    public void setConfLevelMute(int confLevelMute) {
        this.confLevelMute = confLevelMute;
    }

    /**
     * Prints every field by name in declaration order, e.g. SettingModel{autoVideo=1,
     * defaultAllMute=0, ...}.
     */
    @Override
    public String toString() {
        return "SettingModel{" +
                "autoVideo=" + autoVideo +
                ", defaultAllMute=" + defaultAllMute +
                ", autoRecord=" + autoRecord +
                ", shareVideo=" + shareVideo +
                ", videoStandardSet=" + videoStandardSet +
                ", confLevelMute=" + confLevelMute +
                '}';
    }
}
