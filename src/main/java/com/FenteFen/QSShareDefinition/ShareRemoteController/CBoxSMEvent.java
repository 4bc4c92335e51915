/*
 * Carries one state-machine event, a numeric code from CBoxSMEventType plus an optional untyped
 * parameter, serialized by Gson under "SMEvent" and "Param".
 */
package com.FenteFen.QSShareDefinition.ShareRemoteController;

import com.google.gson.annotations.SerializedName;

public class CBoxSMEvent {

    /**
     * Both constructors overwrite this default, so INVALID_EVENT remains only when it is passed in
     * explicitly.
     */
    @SerializedName("SMEvent")
    protected long m_lSMEvent = CBoxSMEventType.INVALID_EVENT; // 事件值

    /**
     * Declared as Object, so when Gson reads JSON into it, the value becomes a generic map, list,
     * string, number or boolean rather than a specific class.
     */
    @SerializedName("Param")
    protected Object m_clParam = null; //参数

    /**
     * Leaves the parameter null.
     */
    public CBoxSMEvent(long lSMEvent) {
        setSMEvent(lSMEvent);
    }

    public CBoxSMEvent(long lSMEvent, Object clParam) {
        setSMEvent(lSMEvent);
        setParam(clParam);
    }

    /* setter and getter method */
    public Object getParam() {
        return m_clParam;
    }

    public long getSMEvent() {
        return m_lSMEvent;
    }

    public void setParam(Object clParam) {
        this.m_clParam = clParam;
    }

    public void setSMEvent(long lSMEvent) {
        this.m_lSMEvent = lSMEvent;
    }

    /**
     * Plain long constants rather than an enum; setSMEvent accepts any long without checking it
     * against this list.
     */
    public static final class CBoxSMEventType
    {
        public static final long INVALID_EVENT               = 0;  // 非法事件
        public static final long QS_CAMERA_PLUGIN            = 1;  // 摄像头插入
        public static final long QS_CAMERA_PLUGOUT           = 2;  // 摄像头拔出
        public static final long QS_FINISH_PLAY_TESTTONE     = 3;  // 完成播放测试音频
        public static final long QS_SWITCH_RESOLUTION_SUC    = 4;  // 切换分辨率成功
        public static final long QS_SWITCH_RESOLUTION_FAILED = 5;  // 切换分辨率失败, 服务重连
        public static final long QS_FINISH_PLAY_RECORD       = 6;  // 完成播放录音文件
        public static final long QS_AUDIODEV_PLUGIN          = 7;  // 麦克风插入
        public static final long QS_AUDIODEV_PLUGOUT         = 8;  // 麦克风拔出
        public static final long QS_CONF_USER_CHANGED        = 9;  // 会议人员变化
        public static final long QS_DOC_SHARE                = 10; // 文档共享
        public static final long QS_WBOARD_SHARE             = 11; // 白板共享
        public static final long QS_AUDIO_OVERRUN_16MIX      = 12; // 发言人过多，要强制改为16方混音
        public static final long QS_MASTER_MONITOR_START     = 13; // 主席开始监听
        public static final long QS_MASTER_MONITOR_END       = 14; // 主席停止监听
        public static final long QS_SELF_LOSE_MASTER         = 15; // 自己丢失主席
        public static final long QS_SELF_LOSE_MASTER_SPEAKER = 16; // 自己丢失主席,并取消发言权
        public static final long QS_MONITOR_BY_MASTER        = 17; // 开始监听(作为主席的单路监听)
        public static final long QS_CAMERA_ABNORMAL          = 18; // 相机异常
    };
}
