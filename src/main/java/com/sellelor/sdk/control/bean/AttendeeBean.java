/*
 * Serializable record of one meeting attendee, with contact strings defaulting to empty and
 * photoRes to -1.
 */
package com.sellelor.sdk.control.bean;

import java.io.Serializable;

/**
 * 会议参加人员信息
 */
public class AttendeeBean implements Serializable {
    public String email = "";
    public String name = "";
    public String mobile = "";
    public String countryNum = "";
    public int photoRes = -1;
}
