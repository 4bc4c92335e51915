package com.cydelix.tangnetwork.http.req;

/**
 * Request body of MainHttp; the field names are the JSON keys (written from its callers).
 */
public class ReqResetByEmail extends ReqBase {
    private String userName;

    public ReqResetByEmail(String userName) {
        this.userName = userName;
    }
}
