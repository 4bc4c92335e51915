/*
 * Serializable record of one conference: times, codes, status, host flag, attendees and two
 * display flags. Strings default to empty, numbers to 0 and flags to false, except showDateBottom,
 * so unset fields read as empty rather than null.
 */
package com.sellelor.sdk.control.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 会议信息
 */
public class ConferenceBean implements Serializable {
    public String userId = "";
    public String conferenceId = "";
    public String conferenceTitle = "";
    public String startTime = "";
    public String endTime = "";
    public String week = "";
    public String pcode1 = "";
    public String pcode2 = "";
    public String status = "";
    public String location = "";
    public int length = 0;
    public String from = "";
    public String creatorAccount = "";
    public String userName = "";
    public boolean isHost = false;
    /**
     * Starts as an empty ArrayList; since AttendeeBean is Serializable, the attendees serialize
     * along with the conference.
     */
    public List<AttendeeBean> attendeeList = new ArrayList<>();
    public String date = "";
    public String time = "";
    public String title = "";
    public boolean showDateBottom = true;
    public boolean showGap = false;
}
