package com.cydelix.http.biz.req;

import com.cydelix.sdk.MeetingData;

import java.io.File;

/**
 * A log upload (feedback) request: who sends it and how to reach them, the meeting it concerns,
 * and the zipped logs with the device type and app version, which the upload sets.
 */
public class LogSubmitReq {
    private String userId;
    private String name;
    private String email;
    private String phone;
    private String deviceType;
    private String productVersion;
    private File zipFile;
    private MeetingData data;

    public LogSubmitReq(String userId, String name, String email, String phone) {
        this.userId = userId;
        this.name = name;
        this.email = email;
        this.phone = phone;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getProductVersion() {
        return productVersion;
    }

    public void setProductVersion(String productVersion) {
        this.productVersion = productVersion;
    }

    public void setZipFile(File zipFile) {
        this.zipFile = zipFile;
    }

    public MeetingData getData() {
        return data;
    }

    public void setData(MeetingData data) {
        this.data = data;
    }
}
