package com.cydelix.tangnetwork.http.req;

/**
 * Request body of MainHttp; the field names are the JSON keys (written from its callers).
 */
public class ReqResetPwdNew extends ReqBase {
    private String password;
    private String mobile;
    private String activeCode;
    private String countryCode;
    private String clientPV;

    public ReqResetPwdNew(String password, String mobile, String activeCode, String countryCode, String clientPV) {
        this.password = password;
        this.mobile = mobile;
        this.activeCode = activeCode;
        this.countryCode = countryCode;
        this.clientPV = clientPV;
    }
}
