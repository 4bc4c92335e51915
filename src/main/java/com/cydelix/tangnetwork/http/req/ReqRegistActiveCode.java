package com.cydelix.tangnetwork.http.req;

/**
 * Request body of MainHttp; the field names are the JSON keys (written from its callers).
 */
public class ReqRegistActiveCode extends ReqBase {
    private String mobile;
    private String countryCode;
    private String magicCode;

    public ReqRegistActiveCode(String mobile, String countryCode, String magicCode) {
        this.mobile = mobile;
        this.countryCode = countryCode;
        this.magicCode = magicCode;
    }
}
