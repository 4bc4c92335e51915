package com.cydelix.tangnetwork.http.req;

/**
 * Request body of MainHttp; the field names are the JSON keys (written from its callers).
 */
public class ReqSiteLoginData extends ReqBase {
    private String account;
    private String password;
    private String magicCode;
    private String language;
    private String clientDeviceId;
    private String isBoxAccount;

    public ReqSiteLoginData(String account, String password, String magicCode, String language, String clientDeviceId, String isBoxAccount) {
        this.account = account;
        this.password = password;
        this.magicCode = magicCode;
        this.language = language;
        this.clientDeviceId = clientDeviceId;
        this.isBoxAccount = isBoxAccount;
    }
}
