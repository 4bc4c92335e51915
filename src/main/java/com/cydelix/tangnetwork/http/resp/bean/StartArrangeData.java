package com.cydelix.tangnetwork.http.resp.bean;

import com.google.gson.Gson;

/**
 * Result of reserving or updating a conference.
 */
public class StartArrangeData {
    private String conferenceId;

    /** Gson reads the fields by their names, which are the JSON keys. */
    public static StartArrangeData parseJsonString(String result) {
        return new Gson().fromJson(result, StartArrangeData.class);
    }

    public String getConferenceId() {
        return conferenceId;
    }
}
