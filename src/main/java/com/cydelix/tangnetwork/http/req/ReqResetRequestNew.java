package com.cydelix.tangnetwork.http.req;

/**
 * Request body of MainHttp; the field names are the JSON keys (written from its callers).
 */
public class ReqResetRequestNew extends ReqBase {
    private String mobile;
    private String countryCode;
    private String clientPV;

    public ReqResetRequestNew(String mobile, String countryCode, String clientPV) {
        this.mobile = mobile;
        this.countryCode = countryCode;
        this.clientPV = clientPV;
    }
}
