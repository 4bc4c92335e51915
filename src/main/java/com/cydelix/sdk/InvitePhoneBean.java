package com.cydelix.sdk;

import java.io.Serializable;

/**
 * One invitee handed between the meeting and the host's invitation screen: name, phone number and
 * user id (0 for a phone-only invitee). Serializable because HadInviteListBean holds a list of them.
 */
public class InvitePhoneBean implements Serializable {
    private String name;
    private String phoneNumber;
    private long userId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
