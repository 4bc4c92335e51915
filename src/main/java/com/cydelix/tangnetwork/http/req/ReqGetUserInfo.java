package com.cydelix.tangnetwork.http.req;

/**
 * Request body of MainHttp; the field names are the JSON keys (written from its callers).
 */
public class ReqGetUserInfo extends ReqBase {
    private String uid;

    public ReqGetUserInfo(String uid) {
        this.uid = uid;
    }
}
