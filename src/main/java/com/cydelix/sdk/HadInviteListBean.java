/*
 * Serializable bean for a conference's invitation list: attendees as InvitePhoneBean entries,
 * conference and temporary conference ids, pcode, and invited and total counts.
 * IInvitationCall.inviteWithAttendList receives it. The accessors only read and write fields;
 * nothing keeps invitedCount or totalCount in step with the attendee list.
 */
package com.cydelix.sdk;

import java.io.Serializable;
import java.util.List;

public class HadInviteListBean implements Serializable {
    /**
     * setAttendeeList stores the caller's list itself, so later changes to it show through
     * getAttendeeList. Its elements must also be serializable for the bean to serialize.
     */
    private List<InvitePhoneBean> attendeeList;
    private String conferenceId;
    private int invitedCount;
    private String pcode;
    private String tempConferenceId;
    private int totalCount;

    public List<InvitePhoneBean> getAttendeeList() {
        return attendeeList;
    }

    public String getConferenceId() {
        return conferenceId;
    }

    public int getInvitedCount() {
        return invitedCount;
    }

    public String getPcode() {
        return pcode;
    }

    public String getTempConferenceId() {
        return tempConferenceId;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setAttendeeList(List<InvitePhoneBean> attendeeList) {
        this.attendeeList = attendeeList;
    }

    public void setConferenceId(String conferenceId) {
        this.conferenceId = conferenceId;
    }

    public void setInvitedCount(int invitedCount) {
        this.invitedCount = invitedCount;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode;
    }

    public void setTempConferenceId(String tempConferenceId) {
        this.tempConferenceId = tempConferenceId;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }
}
