package com.sellelor.uc.biz.conf.recurrent;

import java.io.Serializable;

/**
 * 重复例会的开始时间与结束时间对象
 * 
 */
public class RecurrentConfTime implements Serializable {

    /** 会议id */
    public long confId;
    /** 会议开始时间 */
    public long startTime;
    /** 会议结束时间 */
    public long endTime;
}
