/*
 * Mutable request body that carries a country code, a mobile number, an activation code and a
 * clientPV value, serialized as JSON through the base class. Setters let a caller change any field
 * after construction, and Gson's default skips any field left null.
 */
package com.cydelix.tangnetwork.http.req;

public class ReqValidActiveCodeNew extends ReqBase {

    private String countryCode;
    private String mobile;
    private String activeCode;
    private String clientPV;

    /**
     * Arguments follow the field order: countryCode, mobile, activeCode, clientPV.
     */
    public ReqValidActiveCodeNew(String countryCode, String mobile, String activeCode, String clientPV) {
        this.countryCode = countryCode;
        this.mobile = mobile;
        this.activeCode = activeCode;
        this.clientPV = clientPV;
    }

    public String getActiveCode() {
        return activeCode;
    }

    public String getClientPV() {
        return clientPV;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setActiveCode(String activeCode) {
        this.activeCode = activeCode;
    }

    public void setClientPV(String clientPV) {
        this.clientPV = clientPV;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
