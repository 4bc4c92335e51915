/*
 * Parses a user info response. HttpBaseData provides the status, the full text is stored as is,
 * and UserInfo parses the result only on status 0.
 */
package com.cydelix.tangnetwork.http.resp;

import com.cydelix.tangnetwork.http.HttpBaseData;
import com.cydelix.tangnetwork.http.resp.bean.UserInfo;

import org.json.JSONException;

public class RespGetUserInfo {

    private int returnCode;
    private String errorMsg;
    private String resultString;
    private UserInfo contents;


    /**
     * When the status is nonzero, getContents returns null. When HttpBaseData yields null, this
     * method returns null.
     */
    public static RespGetUserInfo parseJsonString(String jsonString) throws JSONException {
        HttpBaseData base = HttpBaseData.parseJsonString(jsonString);
        if (base != null) {
            RespGetUserInfo resp = new RespGetUserInfo();
            resp.returnCode = base.status;
            resp.resultString = jsonString;
            if (resp.returnCode != 0) {
                return resp;
            }
            resp.contents = UserInfo.parseJsonString(base.result);
            return resp;
        }
        return null;
    }

    public UserInfo getContents() {
        return contents;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getResultString() {
        return resultString;
    }


    public int getReturnCode() {
        return returnCode;
    }
}
