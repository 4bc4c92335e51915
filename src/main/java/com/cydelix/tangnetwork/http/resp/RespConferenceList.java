/*
 * Reads only the envelope status of a conference list response through HttpBaseData and keeps the
 * whole response text beside it; no result body is parsed here.
 */
package com.cydelix.tangnetwork.http.resp;

import com.cydelix.tangnetwork.http.HttpBaseData;

import org.json.JSONException;

/**
 * 解析http请求返回的基础字段，
 * returnCode返回  0 为正确
 * resultString 请求结果，json串格式
 */

public class RespConferenceList {

    private int returnCode;
    private String resultString;
    private String errorMsg;

    /**
     * @param jsonString 服务器端接口返回的json字符串
     * @return 失败返回NULL，成功则基础字段都解析出来
     **/

    public static RespConferenceList parseJsonString(String jsonString) throws JSONException {
        HttpBaseData base = HttpBaseData.parseJsonString(jsonString);
        if (base != null) {
            RespConferenceList resp = new RespConferenceList();
            resp.returnCode = base.status;
            // Holds the whole response, envelope included, so callers must extract result
            // themselves.
            resp.resultString = jsonString;

            return resp;
        }
        return null;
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
