package com.cydelix.tangnetwork.http.req;

/**
 * Request body of MainHttp; the field names are the JSON keys (written from its callers).
 */
public class ReqResetPwd extends ReqBase {
    private String mobile;
    private String password;
    private String activeCode;
    private String countryCode;

    public ReqResetPwd(String mobile, String password, String activeCode, String countryCode) {
        this.mobile = mobile;
        this.password = password;
        this.activeCode = activeCode;
        this.countryCode = countryCode;
    }
}
