/*
 * Builds the body of a join-conference request as one mutable bean whose fields are filled by
 * setters and read by getters. Several defaults are already in place: appId and clientType 6,
 * loginStatus 0, clientOsFrom "android", ccvf "3.3", upignore 0, isQsp 1, sv 2 and holdback 1.
 * Numeric fields without an initializer start at 0 and string fields at null, except
 * clientCurrentVersion, which starts as an empty string. No method derives one field from another.
 */
package com.cydelix.data;

import com.google.gson.annotations.Expose;

import java.util.HashMap;

/**
 * No constructor is declared, so each new object starts from the defaults, and nothing here checks
 * that any field was set before use.
 */
public class JoinConferenceReq {

    private int appId = 6;
    private String countryCode;
    private String conferenceId;
    private String tempUserId;

    private int clientType = 6;

    private String userId;
    private int loginStatus = 0;
    private String name;

    private String email;

    private String customstr;
    private String iconUrl;
    private String os_version;
    private String language;
    private String from;
    private String deviceInfo;
    private String os_type;
    /**
     * Starts as an empty string rather than null. When written by Gson with default settings, null
     * fields are left out of the JSON, while this one is written as "".
     */
    private String clientCurrentVersion = "";
    private String clientOsFrom = "android";
    private String ucDomain;
    // qspConfOnly1 partner0
    private int joinConfType;
    private String jointid;
    // and3.3
    private String ccvf = "3.3";
    @Expose(deserialize = false ,serialize = false)
    private HashMap<String,String> extPrama;
    // 支持免密（1支持0不支持）
    private int upignore = 0;
    // 是否是全视通服
    private int isQsp = 1;
    private int supportPubRoom;
    // 协议版本（2.0）
    private int sv = 2;
    /**
     * This field and waitingRoomWhoStay have no initializer, so they stay 0 unless set.
     */
    private int useWaitingRoom;
    private int waitingRoomWhoStay;
    private String pcode;

    private String extName;
    // 是否是大并发会议
    private int holdback = 1;

    // 默认为0，代表无需强制登录，入会就退出其他端的登录
    private int joinType2;

    private String reqFrom ;

    public int getAppId() {
        return appId;
    }

    public String getCcvf() {
        return ccvf;
    }

    public String getClientCurrentVersion() {
        return clientCurrentVersion;
    }

    public String getClientOsFrom() {
        return clientOsFrom;
    }

    public int getClientType() {
        return clientType;
    }

    public String getConferenceId() {
        return conferenceId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCustomstr() {
        return customstr;
    }

    public String getDeviceInfo() {
        return deviceInfo;
    }

    public String getEmail() {
        return email;
    }

    public String getExtName() {
        return extName;
    }

    /**
     * The accessor name spells extParma while the field is extPrama. It returns the stored map
     * itself, not a copy.
     */
    public HashMap<String, String> getExtParma() {
        return extPrama;
    }

    public int getExtType() {
        return extType;
    }

    public String getFrom() {
        return from;
    }

    public int getHoldback() {
        return holdback;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public int getIsQsp() {
        return isQsp;
    }

    public int getJoinConfType() {
        return joinConfType;
    }

    public int getJoinType2() {
        return joinType2;
    }

    public String getJointid() {
        return jointid;
    }

    public String getLanguage() {
        return language;
    }

    public int getLoginStatus() {
        return loginStatus;
    }

    public String getName() {
        return name;
    }

    public String getOs_type() {
        return os_type;
    }

    public String getOs_version() {
        return os_version;
    }

    public String getPcode() {
        return pcode;
    }

    public String getReqFrom() {
        return reqFrom;
    }

    public int getSupportPubRoom() {
        return supportPubRoom;
    }

    public int getSv() {
        return sv;
    }

    public String getTempUserId() {
        return tempUserId;
    }

    public String getUcDomain() {
        return ucDomain;
    }

    public int getUpignore() {
        return upignore;
    }

    public int getUseWaitingRoom() {
        return useWaitingRoom;
    }

    public String getUserId() {
        return userId;
    }

    public int getWaitingRoomWhoStay() {
        return waitingRoomWhoStay;
    }

    /**
     * Replaces the default 6. clientType has the same default but is a separate field, so setting
     * one leaves the other at 6.
     */
    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setCcvf(String ccvf) {
        this.ccvf = ccvf;
    }

    public void setClientCurrentVersion(String clientCurrentVersion) {
        this.clientCurrentVersion = clientCurrentVersion;
    }

    public void setClientOsFrom(String clientOsFrom) {
        this.clientOsFrom = clientOsFrom;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public void setConferenceId(String conferenceId) {
        this.conferenceId = conferenceId;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCustomstr(String customstr) {
        this.customstr = customstr;
    }

    public void setDeviceInfo(String deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setExtName(String extName) {
        this.extName = extName;
    }

    /**
     * Keeps the caller's map itself, so later edits to that map show up in this request.
     */
    public void setExtParma(HashMap<String,String> extPrama) {
        this.extPrama = extPrama;
    }

    public void setExtType(int extType) {
        this.extType = extType;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    /**
     * Replaces the default 1; any int is stored as given, with no range check.
     */
    public void setHoldback(int holdback) {
        this.holdback = holdback;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setIsQsp(int isQsp) {
        this.isQsp = isQsp;
    }

    public void setJoinConfType(int joinConfType) {
        this.joinConfType = joinConfType;
    }

    /**
     * Overrides the implicit 0; any int is stored, with no range check.
     */
    public void setJoinType2(int joinType2) {
        this.joinType2 = joinType2;
    }

    public void setJointid(String jointid) {
        this.jointid = jointid;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    /**
     * Replaces the start value 0. Setting it does not touch userId or tempUserId.
     */
    public void setLoginStatus(int loginStatus) {
        this.loginStatus = loginStatus;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOs_type(String os_type) {
        this.os_type = os_type;
    }

    public void setOs_version(String os_version) {
        this.os_version = os_version;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode;
    }

    public void setReqFrom(String reqFrom) {
        this.reqFrom = reqFrom;
    }

    public void setSupportPubRoom(int supportPubRoom) {
        this.supportPubRoom = supportPubRoom;
    }

    public void setSv(int sv) {
        this.sv = sv;
    }

    public void setTempUserId(String tempUserId) {
        this.tempUserId = tempUserId;
    }

    public void setUcDomain(String ucDomain) {
        this.ucDomain = ucDomain;
    }

    public void setUpignore(int upignore) {
        this.upignore = upignore;
    }

    public void setUseWaitingRoom(int useWaitingRoom) {
        this.useWaitingRoom = useWaitingRoom;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setWaitingRoomWhoStay(int waitingRoomWhoStay) {
        this.waitingRoomWhoStay = waitingRoomWhoStay;
    }
    /**
     * Declared after every method, but it is still an ordinary instance field that getExtType and
     * setExtType can use. It reads 0 until setExtType is called.
     */
    private int extType;

}
