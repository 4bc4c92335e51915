/*
 * Plain data holder for a force-version record: app id, product id, deployment, skin, the up and
 * us fields, and a nested ClientVersion holding a version string and mv. Getters and setters read
 * and write the fields without checks, so any field may be null until it is set.
 */
package com.cydelix.sdk;

public class ForceVersion {

    /**
     * Nested static class, so it can be created without an enclosing ForceVersion.
     */
    public static class ClientVersion {
        private String Version;
        private String mv;

        public String getMv() {
            return mv;
        }

        public String getVersion() {
            return Version;
        }

        public void setMv(String mv) {
            this.mv = mv;
        }

        public void setVersion(String version) {
            Version = version;
        }
    }

    private String appId;
    /**
     * setClientVersion stores the object it is given, so later changes to that object show through
     * getClientVersion.
     */
    private ForceVersion.ClientVersion clientVersion;
    private String deployment;
    private String productId;

    private String skin;
    private String up;
    private String us;

    public String getAppId() {
        return appId;
    }

    public ForceVersion.ClientVersion getClientVersion() {
        return clientVersion;
    }

    public String getDeployment() {
        return deployment;
    }

    public String getProductId() {
        return productId;
    }

    public String getSkin() {
        return skin;
    }

    public String getUp() {
        return up;
    }

    public String getUs() {
        return us;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setClientVersion(ForceVersion.ClientVersion clientVersion) {
        this.clientVersion = clientVersion;
    }

    public void setDeployment(String deployment) {
        this.deployment = deployment;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setSkin(String skin) {
        this.skin = skin;
    }

    public void setUp(String up) {
        this.up = up;
    }

    public void setUs(String us) {
        this.us = us;
    }
}
