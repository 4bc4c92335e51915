/*
 * Holds a conference time record as public fields: owner, count, code, titles, start and end
 * times, state and flag values, and linked event, summary and group ids.
 */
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
    public long eventId;
    public long summaryId;
    public int groupId;
    public String confTitle;
    public long createTime;
    public long updateTime;

    public boolean isOverdue() {
        return endTime > startTime;
    }
}
