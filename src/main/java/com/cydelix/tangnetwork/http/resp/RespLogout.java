/*
 * Keeps only the envelope status and the full response text of a logout response. Both fields are
 * public, so callers can read or overwrite them directly as well as through the getters.
 */
package com.cydelix.tangnetwork.http.resp;

import com.cydelix.tangnetwork.http.HttpBaseData;

import org.json.JSONException;

/**
 * 没有实体的接口，只解析基础字段
 */
public class RespLogout {

    //jsonString信息
    public String resultString;
    //returnCode返回  0 为正确
    public int returnCode;

    /**
     * Null from HttpBaseData gives null; any status, zero or not, gives an object.
     */
    public static RespLogout parseJsonString(String jsonString) throws JSONException {
        HttpBaseData base = HttpBaseData.parseJsonString(jsonString);
        if (base != null) {
            RespLogout resp = new RespLogout();
            resp.returnCode = base.status;
            resp.resultString = jsonString;
            return resp;
        }
        return null;
    }

    public String getResultString() {
        return resultString;
    }

    public int getReturnCode() {
        return returnCode;
    }

}
