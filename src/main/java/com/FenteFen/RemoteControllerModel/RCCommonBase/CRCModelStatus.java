/*
 * Holds the model's lifecycle stages as long values that rise by one, from 0 for no action to 6
 * for conference data synced, in the order the comments describe.
 */
package com.FenteFen.RemoteControllerModel.RCCommonBase;

public final class CRCModelStatus {
    static public final long RCMS_NON_INIT                          = 0x0000;       //无任何动作
    static public final long RCMS_INITED                            = 0x0001;       //已初始化
    static public final long RCMS_STARTED                           = 0x0002;       //已启动
    static public final long RCMS_CONNECTED                         = 0x0003;       //已连接上RemoteControllerServer
    static public final long RCMS_BINDED                            = 0x0004;       //绑定上指定的Box(可能是正在重连)
    static public final long RCMS_ENTERED                           = 0x0005;       //进入一个正在举行的会议
    static public final long RCMS_DATAREADY                         = 0x0006;       //进入会议后，与会人员数据也已同步
}
