package com.cydelix.tangnetwork.http.resp;

import com.google.gson.Gson;

/**
 * One attendee of a reserved conference ("attendeeList" element).
 */
public class RespAttendee {
    private String userId;
    private String name;
    private String phone;
    private String email;

    /** Gson reads the fields by their names, which are the JSON keys. */
    public static RespAttendee parseJsonString(String result) {
        return new Gson().fromJson(result, RespAttendee.class);
    }

    public String getUserId() {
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
}
