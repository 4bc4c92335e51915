package com.sellelor.sdkalone.entity;

public class SessionInfo2 {

    private String token;
    private String userId;
    private String account;
    /**
     * A new session starts enabled until setEnabled(false) is called. The string fields stay null
     * until they are set.
     */
    private boolean enabled = true;

    public void setToken(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public String getAccount() {
        return account;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** The phone number is the SDK user's id (CalendarManager passes getUserId to setPhoneNumber). */
    public String getPhoneNumber() {
        return userId;
    }

    /** The account is the calendar's domain, the prefix put before an eventId. */
    public String getDomain() {
        return account;
    }

    /** Whether the SDK writes the system calendar (SDKMainActivity sets it from its checkbox). */
    public boolean isLoggedIn() {
        return enabled;
    }
}
