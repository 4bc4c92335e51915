/*
 * Serializable per-application message summary: app name, timestamp of the latest message and
 * message count.
 */
package com.sellelor.uc.biz.settings;

import java.io.Serializable;

public class MsgAppInfo implements Serializable
{
    public String appName;  //应用名称
    public long timestamp = 0;  //最后一条消息时间戳
    public int count = 0;   //消息数目
}
