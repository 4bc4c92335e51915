package com.cydelix.tangnetwork.http.req;

/**
 * Request body of MainHttp; the field names are the JSON keys (written from its callers).
 */
public class ReqVerfyModifyPhoneCode extends ReqBase {
    private String userId;
    private String mobile;
    private String countryCode;
    private String activeCode;

    public ReqVerfyModifyPhoneCode(String userId, String mobile, String countryCode, String activeCode) {
        this.userId = userId;
        this.mobile = mobile;
        this.countryCode = countryCode;
        this.activeCode = activeCode;
    }
}
