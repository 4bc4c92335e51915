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
}
