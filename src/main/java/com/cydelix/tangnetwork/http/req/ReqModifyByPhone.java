package com.cydelix.tangnetwork.http.req;

/**
 * Request body of MainHttp; the field names are the JSON keys (written from its callers).
 */
public class ReqModifyByPhone extends ReqBase {
    private String userId;
    private String mobile;
    private String countryCode;

    public ReqModifyByPhone(String userId, String mobile, String countryCode) {
        this.userId = userId;
        this.mobile = mobile;
        this.countryCode = countryCode;
    }
}
