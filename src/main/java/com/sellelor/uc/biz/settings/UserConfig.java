package com.sellelor.uc.biz.settings;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 用户配置信息类
 */
public class UserConfig implements Serializable
{
    /**
     * Changing this value makes UserConfig instances serialized with the old value fail to
     * deserialize.
     */
    private static final long serialVersionUID = 6762245245444534709L;

    /**
     * 开通的应用列表： 0-未开通，1-全员开通，2-部门开通
     */

    /**
     * 云盘 状态
     */
    public int cloudDiskType = 0;

    /**
     * 待办 状态
     */
    public int todoTaskType = 1;

    /**
     * Wiki 状态
     */
    public int wikiType = 1;

    /**
     * IM类 状态
     */
    public int imType = 2;

    /**
     * 日历 状态
     */
    public int calendarType = 2;

    /**
     * 会议 开通显示状态
     */
    public int confType = 2;

    /**
     * 电话 状态
     */
    public int callType = 2;

    /**
     * 应用中心开通状态
     */
    public int appCenterType = 2;

    /**
     * 朋友圈开通状态
     */
    public int appMomentsType = 2;

    /**
     * 扫一扫开通状态
     */
    public int appScanType = 2;

    /**
     * 企业座机开通状态
     */
    public int pbxType = 0;

    /**
     * 邮件
     */
    public int mailType = 2;

    /**
     * 文件
     */
    public int fileType = 0;

    /**
     * 笔记
     */
    public int noteType = 2;

    /**
     * 汇报
     */
    public int reportType = 2;

    /**
     * 日历提醒间隔时间
     */
    public int calendarAlarmSecond = -1;

    /**
     * 服务器配置刷新间隔
     */
    public int refreshInterval = 60;

    /**
     * 标签
     */
    public int tagType = 2;

    /**
     * 兼容同步开关：0-关闭，1-开启
     */
    public int syncType = 2;

    /**
     * 同事 状态
     */
    public int contactType = 0;

    /**
     * 文档状态，0-未开通，1-全员开通，2-标签开通
     */
    public int docType = 0;

    /**
     * 分享
     */
    public int shareType = 0;

    /**
     * 通知服务
     */
    public int noticeType = 0;

    /**
     * 通话记录，0-未开通，1-全员开通，2-标签开通，默认2
     */
    public int callRecordType = 2;

    /**
     * VoIP开关，0-关闭，1-开启
     */
    public int voipType = 0;

    /**
     * 音视频模块开关，0-关闭，1-开启，默认关闭
     */
    public int mediaType = 0;

    /**
     * 语音开关，0-关闭，1-开启，默认关闭
     */
    public int voiceType = 0;

    /**
     * 多方通话/会议开关，0-关闭，1-开启，默认关闭
     */
    public int meetingType = 0;

    /**
     * 推流开关，0-关闭，1-开启, 默认关闭
     */
    public int pushType = 0;

    /**
     * 用户当前开通的应用列表
     */
    public List<String> moduleNames = new ArrayList<String>();

    /**
     * IM呼出 状态
     */
    public int dialoutStatus = 1;

    /**
     * SSO支持模式：
     * 0-不支持SSO
     * 1-打开默认浏览器SSO
     * 2-打开内置WebView的SSO
     */
    public int ssoMode = 0;
    public int ssoEnabled = 0;

    public int logType = 0;

    /**
     * 登录名使用后缀
     */
    public boolean loginNameUseSuffix;

    /**
     * 登录名使用的后缀
     */
    public String loginNameSuffix;

    public boolean allowChangePwd = true;

    /**
     * 用户创建群的数量上限
     */
    public int groupCountLimit = 500;

    /**
     * 群成员上限(默认值为1000)
     */
    public int groupMemberLimit = 1000;

    /**
     * 历史消息限制(默认200条)
     */
    public int historyLimit = 200;

    /**
     * 是否加密账户
     */
    public String encryptAccount;

    /** The PBX account's developer key and token. */
    public String serverUrl;
    public String serverAddress;

    /**
     * 安全引擎套餐ID
     */
    public String secureEnginePackageId;

    /**
     * @return true-代表会议开通，false-代表会议未开通
     */
    public boolean isMeetingEnabled()
    {
        // Any non-zero value counts as enabled here and in the other is...Enabled checks, so 1
        // (all staff) and 2 (by department or tag) are treated alike.
        return meetingType != 0;
    }

    /**
     * @return true-代表推流开通，false-代表推流未开通
     */
    public boolean isPushEnabled()
    {
        return pushType != 0;
    }

    /**
     * @return the isVoiceEnabled， true-代表语音开通，false-代表语音未开通
     */
    public boolean isVoiceEnabled()
    {
        return voiceType != 0;
    }

    /**
     * @return true-代表呼出开通，false-代表呼出未开通
     */
    public boolean isDialoutEnabled()
    {
        return dialoutStatus != 0;
    }

    /**
     * @return true-代表音视频模块开通，false-代表音视频模块未开通
     */
    public boolean isMediaEnabled()
    {
        return mediaType != 0;
    }

    /**
     * @return true-代表VoIP开通，false-代表VoIP未开通
     */
    public boolean isVoipEnabled()
    {
        return voipType != 0;
    }

    /**
     * @return true-代表汇报开通，false-代表汇报未开通
     */
    public boolean isReportEnabled()
    {
        return reportType != 0;
    }

    /**
     * @return true-代表应用中心开通，false-代表应用中心未开通
     */
    public boolean isAppCenterEnabled()
    {
        return appCenterType != 0;
    }

    /**
     * 是否开通日程
     * @return
     */
    public boolean isCalendarEnabled()
    {
        return calendarType != 0;
    }

    /**
     * 是否开通电话
     * @return
     */
    public boolean isCallEnabled()
    {
        return callType != 0;
    }

    /**
     * 是否开通邮件
     * @return
     */
    public boolean isMailEnabled()
    {
        return mailType != 0;
    }

    /**
     * 是否开通客户端邮件
     * @return
     */
    public boolean isEmailEnabled()
    {
        // Returns false whatever mailType holds; isMailEnabled is the check that reads mailType.
        return false;
    }

    /**
     * 是否开通会议
     * @return
     */
    public boolean isConfEnabled()
    {
        return confType != 0;
    }

    /**
     * 是否开通标签
     * @return
     */
    public boolean isTagEnabled()
    {
        return tagType != 0;
    }

    /**
     * 是否开通笔记
     * @return
     */
    public boolean isNoteEnabled()
    {
        return noteType != 0;
    }

    /**
     * 是否开通待办
     * @return
     */
    public boolean isTodoTaskEnabled()
    {
        return todoTaskType != 0;
    }

    /**
     * 是否开通Wiki
     * @return
     */
    public boolean isWikiEnabled()
    {
        return wikiType != 0;
    }

    /**
     * 是否开通LDAP
     * @return
     */
    public boolean isLdapEnabled()
    {
        return false;
    }

    /**
     * 是否开通SSO登录
     * @return
     */
    public boolean isSsoEnabled()
    {
        // Both fields must agree: ssoEnabled must be non-zero and ssoMode must be 1. Mode 2
        // (built-in WebView) gives false even when ssoEnabled is set.
        return (ssoEnabled != 0) && (ssoMode == 1);
    }

    /**
     * 是否开通企业安全引擎
     * @return
     */
    public boolean isSecureEnabled()
    {
        return false;
    }

    /**
     * 是否开通PBX企业座机
     * @return
     */
    public boolean isPbxEnabled()
    {
        // Returns false whatever pbxType holds.
        return false;
    }

    /**
     * 是否开通WEB网页模块
     * @return
     */
    public boolean isWebEnabled()
    {
        return false;
    }

    /**
     * 是否开通文件模块
     * @return
     */
    public boolean isFileEnabled()
    {
        return fileType != 0;
    }

    /**
     * 是否开通直播
     * @return
     */
    public boolean isLiveEnabled()
    {
        return false;
    }

    /**
     * Lists only some fields. The module flags from fileType onward, the limits for history and
     * sync, and moduleNames do not appear in the output.
     */
    @Override
    public String toString()
    {
        StringBuilder ss = new StringBuilder("UserConfig{");
        ss.append("cloudDiskType=").append(cloudDiskType);
        ss.append(", todoTaskType=").append(todoTaskType);
        ss.append(", wikiType=").append(wikiType);
        ss.append(", imType=").append(imType);
        ss.append(", calendarType=").append(calendarType);
        ss.append(", confType=").append(confType);
        ss.append(", callType=").append(callType);
        ss.append(", appCenterType=").append(appCenterType);
        ss.append(", appMomentsType=").append(appMomentsType);
        ss.append(", appScanType=").append(appScanType);
        ss.append(", pbxType=").append(pbxType);
        ss.append(", isAllowChangePwd=").append(allowChangePwd);
        ss.append(", loginNameUseSuffix=").append(loginNameUseSuffix);
        ss.append(", loginNameSuffix='").append(loginNameSuffix).append('\'');
        ss.append(", groupCountLimit=").append(groupCountLimit);
        ss.append(", groupMemberLimit=").append(groupMemberLimit);
        ss.append(", calendar_alarm_second = ").append(calendarAlarmSecond);
        ss.append(", dialout_status =").append(dialoutStatus);
        ss.append("}");

        return ss.toString();
    }

    //提醒时间未设置时默认为三分钟
    public int getCalendarAlarmMinutes()
    {
        // A negative value (default -1) means unset and gives 3 minutes. Otherwise the seconds are
        // truncated to whole minutes, e.g. 150 -> 2 and 59 -> 0.
        return (calendarAlarmSecond >= 0) ? calendarAlarmSecond / 60 : 3;
    }

    /**
     * 刷新间隔为0时取默认60秒
     * @return
     */
    public int getRefreshInterval()
    {
        // The 60 fallback is written back into the field, so direct reads of refreshInterval also
        // see 60 afterwards. Negative values pass through unchanged.
        refreshInterval = (refreshInterval == 0) ? 60 : refreshInterval;
        return refreshInterval;
    }

    public int getHistoryLimit()
    {
        // Zero or negative falls back to 200 without changing the field, unlike
        // getRefreshInterval.
        return (historyLimit > 0) ? historyLimit : 200;
    }

    /** Default length of a new meeting in minutes (calendar settings). */
    public int meetingDuration = 60;

    /** Minutes before a meeting its alert comes (calendar settings). */
    public int alertIntervalTime;

    /** How many notes the notes module lets the user keep (0: its own default). */
    public int notesLimitCount;

    /** Chat is opened to the user (module "chat"). */
    public boolean isChatEnabled()
    {
        return callRecordType != 0;
    }

    /** The system notices chat is opened to the user (module "broadcast_station"). */
    public boolean isSystemChatEnabled()
    {
        return noticeType != 0;
    }

    /** The contacts tab shows the organization tree (module "enterpriseAddressBook"). */
    public boolean isShowOrganization()
    {
        return meetingType != 0;
    }

    /** Conferences may include hardware video endpoints (module "hardware_video"). */
    public boolean supportsHardwareVideo()
    {
        return voipType != 0;
    }

    /** Conferences may include Lync endpoints (module "lync"). */
    public boolean supportsLync()
    {
        return voiceType != 0;
    }

    /** Meeting rooms can be booked (module "meeting_room"). */
    public boolean isConfRoomEnabled()
    {
        return noteType != 0;
    }
}
