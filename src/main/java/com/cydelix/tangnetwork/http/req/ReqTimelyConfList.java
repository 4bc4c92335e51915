package com.cydelix.tangnetwork.http.req;

/**
 * Request body of MainHttp; the field names are the JSON keys (written from its callers).
 */
public class ReqTimelyConfList extends ReqBase {
    private int userId;

    public ReqTimelyConfList(int userId) {
        this.userId = userId;
    }
}
