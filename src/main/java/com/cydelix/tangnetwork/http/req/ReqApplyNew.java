package com.cydelix.tangnetwork.http.req;

/**
 * Request body of MainHttp; the field names are the JSON keys (written from its callers).
 */
public class ReqApplyNew extends ReqBase {
    private String email;
    private String name;
    private String company;
    private String department;
    private String phone;
    private String country;
    private String clientPV;

    public ReqApplyNew(String email, String name, String company, String department, String phone, String country, String clientPV) {
        this.email = email;
        this.name = name;
        this.company = company;
        this.department = department;
        this.phone = phone;
        this.country = country;
        this.clientPV = clientPV;
    }
}
