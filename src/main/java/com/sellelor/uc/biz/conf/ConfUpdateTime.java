/*
 * Holds one user's start and end times for a conference update, with a toString that prints all
 * three.
 */
package com.sellelor.uc.biz.conf;

/**
 * 类描述：会场更新时间<br>
 */
public class ConfUpdateTime {
    public long endTime;
    public long startTime;
    public int userId;

    @Override
    public String toString() {
        return " ConfUpdateTime : userId= " + userId + ",startTime = " + startTime + ",endTime=" + endTime;
    }
}
