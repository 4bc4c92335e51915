package com.cydelix.tangnetwork.http.req;

/**
 * Request body of MainHttp; the field names are the JSON keys (written from its callers).
 */
public class ReqConfLink extends ReqBase {
    private String conferenceId;
    private String tempConferenceId;
    private String meetingNumber;
    private String pcode1;
    private String pcode2;
    private String phoneNum;
    private String accessToken;

    public ReqConfLink(String conferenceId, String tempConferenceId, String meetingNumber, String pcode1, String pcode2, String phoneNum, String accessToken) {
        this.conferenceId = conferenceId;
        this.tempConferenceId = tempConferenceId;
        this.meetingNumber = meetingNumber;
        this.pcode1 = pcode1;
        this.pcode2 = pcode2;
        this.phoneNum = phoneNum;
        this.accessToken = accessToken;
    }
}
