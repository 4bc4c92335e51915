/*
 * Holds the control SDK's login and conference-join state in one eagerly created singleton. Some
 * fields belong to the instance and some are static, and callers also reach the static ones
 * through static accessors. Callers store a copy of the join request plus the user id, environment
 * and flags, then read them back. The request getters return 0 or an empty string when no request
 * is stored. clearCache resets either the join-related subset or, when its argument is true, the
 * account data as well, and a few methods only post SDKCoreEvents to the default EventBus.
 */
package com.sellelor.sdk.control;

import com.sellelor.sdk.control.sdk.JoinConferenceInfoImpl;
import com.sellelor.sdk.control.util.SDKCoreEvents;

import de.greenrobot.event.EventBus;

public class LoginInfoData {
    /**
     * Static like ucDomain, so it is shared across the process and is emptied only by
     * clearCache(true).
     */
    private static String from;

    /** 单例对象 */
    private static LoginInfoData instance = new LoginInfoData();

    /**
     * Static even though instance methods set and read it, and every clearCache call resets it to
     * null.
     */
    private static String mConnectedBoxID = null;

    /** 入会请求对象 */
    private JoinConferenceInfoImpl mConferenceReq;

    /** 会议的编号值 */
    private long mConfID;

    /** 入会方式 */
    private long mEnterType;

    /** 控制端下载地址 */
    private String mControlDownloadUrl;

    /** 免登录标识 */
    private boolean mFreeLogin;

    /**
     * This flag and the next are reset by every clearCache call, whatever its argument.
     */
    private static boolean isJoinConferenceWithBoxId = false;

    private static boolean isGetRemoteControl = false;

    /** UC 域 */
    private static String ucDomain;

    /** 用户id */
    private long mUserId;

    /** 环境ENVIRONMENT */
    private String mEnvironment;

    /** 入会类型 */
    private int mJoinType;

    public static String getFrom() {
        return from;
    }

    public static LoginInfoData getInstance() {
        return instance;
    }

    public static String getUcDomain() {
        return ucDomain;
    }

    public static boolean isGetRemoteControl() {
        return isGetRemoteControl;
    }

    public static boolean isJoinConferenceWithBoxId() {
        return isJoinConferenceWithBoxId;
    }

    public static void setFrom(String from) {
        LoginInfoData.from = from;
    }

    public static void setIsGetRemoteControl(boolean isGetRemoteControl) {
        LoginInfoData.isGetRemoteControl = isGetRemoteControl;
    }

    public static void setIsJoinConferenceWithBoxId(boolean isJoinConferenceWithBoxId) {
        LoginInfoData.isJoinConferenceWithBoxId = isJoinConferenceWithBoxId;
    }

    public static void setUcDomain(String ucDomain) {
        LoginInfoData.ucDomain = ucDomain;
    }

    /** 私有化 */
    private LoginInfoData() {
        // mConferenceReq and mEnvironment start as null, so the request getters use their
        // fallbacks until setJoinConferenceInfo or clearCache runs.
        this.mFreeLogin = false;
        this.mEnterType = 0;
        this.mControlDownloadUrl = null;
        this.mConfID = 0;
        this.mUserId = 0;
        this.mJoinType = 0;
    }

    /**
     * With all false, only the enter type, box id, join request and the two static flags reset.
     * With all true, the download url, conference number, user id, environment, from and ucDomain
     * are also blanked. mFreeLogin and mJoinType are kept in both cases.
     */
    public void clearCache(boolean all) {
        this.mEnterType = 0;
        mConnectedBoxID = null;
        // A blank request replaces null here, so after any clear the getters return the blank
        // request's values instead of their own fallbacks.
        mConferenceReq = new JoinConferenceInfoImpl("", "", "");
        if (all) {
            this.mControlDownloadUrl = "";
            this.mConfID = 0;
            this.mUserId = 0;
            this.mEnvironment = "";
            from = "";
            ucDomain = "";
        }
        isJoinConferenceWithBoxId = false;
        isGetRemoteControl = false;
    }

    public long getConfID() {
        return this.mConfID;
    }

    public long getConferenceId() {
        return (null != this.mConferenceReq) ? this.mConferenceReq.getConferenceId() : 0;
    }

    public JoinConferenceInfoImpl getConferenceReq() {
        return this.mConferenceReq;
    }

    public String getConnectedBoxID() {
        return mConnectedBoxID;
    }

    public String getControlDownloadUrl() {
        return this.mControlDownloadUrl;
    }

    public long getEnterType() {
        return this.mEnterType;
    }

    public String getEnvironment() {
        return this.mEnvironment;
    }

    public int getJoinType() {
        return this.mJoinType;
    }

    public String getMobile() {
        return (null != this.mConferenceReq) ? this.mConferenceReq.getMobile() : "";
    }

    public String getNickName() {
        return (null != this.mConferenceReq) ? this.mConferenceReq.getName() : "";
    }

    public String getPcode() {
        return (null != this.mConferenceReq) ? this.mConferenceReq.getPcode() : "";
    }

    public long getUserId() {
        return this.mUserId;
    }

    /**
     * Reads the singleton rather than this. Because the user id starts at 0, it returns true until
     * setUserId stores a positive id.
     */
    public boolean isFreeJoinConference() {
        LoginInfoData loginInfoData = getInstance();
        return (loginInfoData.getUserId() <= 0) ? true : false;
    }

    public boolean isFreeLogin() {
        return this.mFreeLogin;
    }

    public void joinConferenceWithBoxIdFailed(long confid, String msg) {
        // 抛出加入会议失败的事件
        EventBus.getDefault().post(
                new SDKCoreEvents.JoinConferenceWithBoxIdFailedBackEvent(confid, msg));
    }

    public void leaveSDK(long confId) {
        EventBus.getDefault().post(new SDKCoreEvents.LeaveCallBackEvent(confId));
    }

    public void setConfID(long confid) {
        this.mConfID = confid;
    }

    public void setConnectedBoxID(String boxId) {
        mConnectedBoxID = boxId;
    }

    public void setControlDownloadUrl(String url) {
        this.mControlDownloadUrl = url;
    }

    /**
     * 设置入会方式
     * 
     * @param enterType 入会方式
     */
    public void setEnterType(long enterType) {
        this.mEnterType = enterType;
    }

    /**
     * 运行环境
     * 
     * @param mEnvironment 运行环境
     */
    public void setEnvironment(String mEnvironment) {
        this.mEnvironment = mEnvironment;
    }

    public void setFreeLogin(boolean freeLogin) {
        this.mFreeLogin = freeLogin;
    }

    /**
     * A null argument is ignored. The stored value is the result of clone(), not the caller's
     * object, and if cloning throws, the exception is printed and the previous request stays.
     */
    public void setJoinConferenceInfo(JoinConferenceInfoImpl joinConferenceInfoImpl) {
        if (joinConferenceInfoImpl == null) {
            return;
        }
        try {
            this.mConferenceReq = (JoinConferenceInfoImpl) joinConferenceInfoImpl.clone();
        }
        catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
    }

    public void setJoinType(int joinType) {
        this.mJoinType = joinType;
    }

    public void setJoinTypeDefault() {
        this.mJoinType = 0;
    }

    public void setNickName(String nickname) {
        // Changes only the stored request, and does nothing while none is set.
        if (null != this.mConferenceReq) this.mConferenceReq.setName(nickname);
    }

    public void setUserId(long userId) {
        // Negative ids are ignored, so -1 keeps the current value. 0 is accepted and makes
        // isFreeJoinConference return true.
        if (userId >= 0) this.mUserId = userId;
    }

    public void uploadLocalLog(long confId) {
        EventBus.getDefault().post(new SDKCoreEvents.UploadLocalLogCallBackEvent(confId));
    }
}
