package com.cydelix.tangnetwork.http.req;

/**
 * Request body of MainHttp; the field names are the JSON keys (written from its callers).
 */
public class ReqRegistActiveCodeNew extends ReqBase {
    private String mobile;
    private String countryCode;
    private String magicCode;
    private String pgCode;
    private String clientPV;

    public ReqRegistActiveCodeNew(String mobile, String countryCode, String magicCode, String pgCode, String clientPV) {
        this.mobile = mobile;
        this.countryCode = countryCode;
        this.magicCode = magicCode;
        this.pgCode = pgCode;
        this.clientPV = clientPV;
    }
}
