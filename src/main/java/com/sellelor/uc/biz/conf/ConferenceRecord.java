package com.sellelor.uc.biz.conf;

/**
 * 类描述：会议录制信息<br>
 */
public class ConferenceRecord {
    public long conferenceId; //会议ID
    public long createTime; //创建时间
    public long startTime; //开始时间
    public long endTime; //结束时间
    public long duration; //持续时长
    public long updateTime; //状态更新时间
    public String subject; //主题
    public boolean isRecording = false; //是否在录制中
    public boolean isLocked = false; //是否为加锁会议
    public int status = 1;       //状态
    public long eventId;
    public long hostId;
    public long applyId;
}
