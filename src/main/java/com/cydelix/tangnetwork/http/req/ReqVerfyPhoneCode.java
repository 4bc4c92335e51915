package com.cydelix.tangnetwork.http.req;

/**
 * Request body of MainHttp; the field names are the JSON keys (written from its callers).
 */
public class ReqVerfyPhoneCode extends ReqBase {
    private String mobile;
    private String countryCode;
    private String activeCode;

    public ReqVerfyPhoneCode(String mobile, String countryCode, String activeCode) {
        this.mobile = mobile;
        this.countryCode = countryCode;
        this.activeCode = activeCode;
    }
}
