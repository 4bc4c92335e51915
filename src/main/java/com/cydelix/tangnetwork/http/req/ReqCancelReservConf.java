package com.cydelix.tangnetwork.http.req;

/**
 * Request body of MainHttp; the field names are the JSON keys (written from its callers).
 */
public class ReqCancelReservConf extends ReqBase {
    private String userId;
    private String conferenceId;

    public ReqCancelReservConf(String userId, String conferenceId) {
        this.userId = userId;
        this.conferenceId = conferenceId;
    }
}
