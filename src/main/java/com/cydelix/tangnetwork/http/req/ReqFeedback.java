package com.cydelix.tangnetwork.http.req;

/**
 * Request body of MainHttp; the field names are the JSON keys (written from its callers).
 */
public class ReqFeedback extends ReqBase {
    private int userId;
    private String name;
    private String phone;
    private String email;
    private int logId;
    private int deployment;
    private String logUrl;
    private String productVersion;
    private String description;
    private String boxId;

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLogId(int logId) {
        this.logId = logId;
    }

    public void setDeployment(int deployment) {
        this.deployment = deployment;
    }

    public void setLogUrl(String logUrl) {
        this.logUrl = logUrl;
    }

    public void setProductVersion(String productVersion) {
        this.productVersion = productVersion;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setBoxId(String boxId) {
        this.boxId = boxId;
    }
}
