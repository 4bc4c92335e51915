package com.cydelix.tangnetwork.http.resp.bean;

import com.google.gson.Gson;

/**
 * Result of a log-file upload: the stored log id and url, with the user details sent with it.
 */
public class Uploadlog {
    private int userId;
    private String name;
    private String phone;
    private String email;
    private int logId;
    private String logUrl;

    /** Gson reads the fields by their names, which are the JSON keys. */
    public static Uploadlog parseJsonString(String result) {
        return new Gson().fromJson(result, Uploadlog.class);
    }

    public int getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmail() {
        return email;
    }

    public int getLogId() {
        return logId;
    }

    public String getLogUrl() {
        return logUrl;
    }
}
