package com.cydelix.tangnetwork.http.resp;

import com.google.gson.Gson;

/**
 * One conference summary of a day list.
 */
public class RespSummaryData {
    private String conferenceId;
    private String conferenceTitle;
    private String startTime;
    private String endTime;

    /** Gson reads the fields by their names, which are the JSON keys. */
    public static RespSummaryData parseJsonString(String result) {
        return new Gson().fromJson(result, RespSummaryData.class);
    }

    public String getConferenceId() {
        return conferenceId;
    }

    public String getConferenceTitle() {
        return conferenceTitle;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
