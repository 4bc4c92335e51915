package com.cydelix.tangnetwork.http.req;

/**
 * Request body of MainHttp; the field names are the JSON keys (written from its callers).
 */
public class ReqConferenceList extends ReqBase {
    private String uid;
    private String searchKey;
    private String filter;

    public ReqConferenceList(String uid, String searchKey, String filter) {
        this.uid = uid;
        this.searchKey = searchKey;
        this.filter = filter;
    }
}
