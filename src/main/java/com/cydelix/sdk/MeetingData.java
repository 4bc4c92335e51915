/*
 * Plain data holder for meeting details: title, conference and temporary ids, host user id,
 * billing code, two pcodes, meeting status, an int source flag, and client environment strings for
 * network type, OS language, OS version and platform version. Getters return their fields directly
 * and setters assign without validation, so strings may be null and ints stay 0 until set.
 */
package com.cydelix.sdk;

public class MeetingData {

    private String billingCode;
    //会议标题
    private String confTitle;
    //会议号
    private String conferenceId;
    /**
     * The values of formSDK and meetStatus are chosen by callers; this class only stores them.
     */
    private int formSDK;
    private String hostUserId;
    /**
     * The network type is kept as a free string, so any value is accepted.
     */
    private String netWorkConnetType;
    private String osLanguage;
    private String osVersion;
    private int meetStatus;
    /**
     * pcode1 and pcode2 are separate fields, and nothing ties them together.
     */
    private String pcode1;
    private String pcode2;
    private String platFromVersion;
    private String tempConferenceId;


    public String getBillingCode() {
        return this.billingCode;
    }

    public String getConfTitle() {
        return this.confTitle;
    }

    public String getConferenceId() {
        return this.conferenceId;
    }

    public int getFormSDK() {
        return this.formSDK;
    }

    public String getHostUserId() {
        return this.hostUserId;
    }

    public int getMeetStatus() {
        return this.meetStatus;
    }

    public String getNetWorkConnetType() {
        return this.netWorkConnetType;
    }

    public String getOsLanguage() {
        return this.osLanguage;
    }

    public String getOsVersion() {
        return this.osVersion;
    }

    public String getPcode1() {
        return this.pcode1;
    }

    public String getPcode2() {
        return this.pcode2;
    }

    public String getPlatFromVersion() {
        return this.platFromVersion;
    }

    public String getTempConferenceId() {
        return this.tempConferenceId;
    }

    public void setBillingCode(String billingCode) {
        this.billingCode = billingCode;
    }

    public void setConfTitle(String confTitle) {
        this.confTitle = confTitle;
    }

    public void setConferenceId(String conferenceId) {
        this.conferenceId = conferenceId;
    }

    public void setFormSDK(int formSDK) {
        this.formSDK = formSDK;
    }

    public void setHostUserId(String hostUserId) {
        this.hostUserId = hostUserId;
    }

    public void setMeetStatus(int meetStatus) {
        this.meetStatus = meetStatus;
    }

    public void setNetWorkConnetType(String netWorkConnetType) {
        this.netWorkConnetType = netWorkConnetType;
    }

    public void setOsLanguage(String osLanguage) {
        this.osLanguage = osLanguage;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setPcode1(String pcode1) {
        this.pcode1 = pcode1;
    }

    public void setPcode2(String pcode2) {
        this.pcode2 = pcode2;
    }

    public void setPlatFromVersion(String platFromVersion) {
        this.platFromVersion = platFromVersion;
    }

    public void setTempConferenceId(String tempConferenceId) {
        this.tempConferenceId = tempConferenceId;
    }
}
