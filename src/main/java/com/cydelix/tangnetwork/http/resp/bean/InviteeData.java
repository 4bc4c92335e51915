/*
 * Holds two lists of InviteeBean that Gson reads from the keys attendeeList and inviteeList.
 * Either list is null when its key is missing, and decodeUnicode leaves both unchanged.
 */
package com.cydelix.tangnetwork.http.resp.bean;

import com.google.gson.Gson;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization of an instance also needs the list elements to be serializable, or
 * ObjectOutputStream throws NotSerializableException.
 */
public class InviteeData implements Serializable{


    private List<InviteeBean> attendeeList;
    private List<InviteeBean> inviteeList;

    /**
     * Returns null-dereference failure on null or empty input: Gson yields null there and
     * decodeUnicode is then called on it.
     */
    public static InviteeData parseJsonString(String result) {
        Gson gson = new Gson();
        InviteeData inviteeData = gson.fromJson(result, InviteeData.class);
        inviteeData.decodeUnicode();
        return inviteeData;
    }

    public List<InviteeBean> getAttendeeList() {
        return attendeeList;
    }

    public List<InviteeBean> getInviteeList() {
        return inviteeList;
    }

    public void setAttendeeList(List<InviteeBean> attendeeList) {
        this.attendeeList = attendeeList;
    }

    public void setInviteeList(List<InviteeBean> inviteeList) {
        this.inviteeList = inviteeList;
    }

    public void decodeUnicode() {

    }
}
