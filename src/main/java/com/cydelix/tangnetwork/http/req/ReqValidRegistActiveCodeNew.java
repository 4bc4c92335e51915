package com.cydelix.tangnetwork.http.req;

/**
 * Request body of MainHttp; the field names are the JSON keys (written from its callers).
 */
public class ReqValidRegistActiveCodeNew extends ReqBase {
    private String mobile;
    private String countryCode;
    private String activeCode;
    private String magicCode;
    private String clientPV;

    public ReqValidRegistActiveCodeNew(String mobile, String countryCode, String activeCode, String magicCode, String clientPV) {
        this.mobile = mobile;
        this.countryCode = countryCode;
        this.activeCode = activeCode;
        this.magicCode = magicCode;
        this.clientPV = clientPV;
    }
}
