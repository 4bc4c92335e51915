package com.sellelor.uc.biz.conf;

/**
 * 类描述：会议时间信息<br>
 */
public class ConferenceTime {
    public long id;
    public long ownerId;
    public int count;
    public String code;
    public String title;
    public long startTime;
    public long endTime;
    public String remark;
    public String url;
    public int state;
    public int flag;

    public boolean isOverdue() {
        return endTime > startTime;
    }
}
