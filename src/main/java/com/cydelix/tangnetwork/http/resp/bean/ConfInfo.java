/*
 * Reads a conference reply from JSON with Gson, then passes hostName and selfName through
 * Util.decodeUnicode so their getters return the decoded text; pcode2 and deployment keep the
 * values Gson read.
 */
package com.cydelix.tangnetwork.http.resp.bean;

import com.google.gson.Gson;
import com.cydelix.tangnetwork.utils.Util;

public class ConfInfo {

    /**
     * hostName :
     * pcode2 :
     * selfName :
     */

    private String hostName = "";
    /**
     * Fields start as empty strings. Gson builds the object through its no-argument constructor,
     * so a key missing from the JSON keeps the empty string, while an explicit JSON null replaces
     * it with null.
     */
    private String pcode2 = "";
    private String selfName = "";
    private String deployment = "";

    /**
     * Decoding runs right after parsing, so callers never see the raw hostName or selfName. A null
     * or empty result gives a null object, and the decodeUnicode call then throws
     * NullPointerException.
     */
    public static ConfInfo parseJsonString(String result) {
        Gson gson = new Gson();
        ConfInfo confInfo = gson.fromJson(result, ConfInfo.class);
        confInfo.decodeUnicode();
        return confInfo;
    }

    /**
     * Rewrites the stored values in place, so each extra call feeds the already decoded text back
     * through Util.decodeUnicode.
     */
    public void decodeUnicode() {
        setHostName(Util.decodeUnicode(hostName));
        setSelfName(Util.decodeUnicode(selfName));
    }

    public String getDeployment() {
        return deployment;
    }

    public String getHostName() {
        return hostName;
    }

    public String getPcode2() {
        return pcode2;
    }

    public String getSelfName() {
        return selfName;
    }

    public void setDeployment(String deployment) {
        this.deployment = deployment;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setPcode2(String pcode2) {
        this.pcode2 = pcode2;
    }

    public void setSelfName(String selfName) {
        this.selfName = selfName;
    }
}
