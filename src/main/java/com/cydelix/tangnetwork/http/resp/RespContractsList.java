/*
 * Parses a contacts list response. The status comes from the HttpBaseData envelope and the full
 * response text is kept in resultString. Only when the status is 0 is the result text handed to
 * ContactsListData.
 */
package com.cydelix.tangnetwork.http.resp;

import com.cydelix.tangnetwork.http.HttpBaseData;
import com.cydelix.tangnetwork.http.resp.bean.ContactsListData;

import org.json.JSONException;

/**
 * 分别解析基础字段和实体，
 * returnCode返回  0 为正确
 * resultString 请求结果，json串格式
 * contents 接口对应的实体.
 */
public class RespContractsList {

    private int returnCode;
    private String resultString;
    private String errorMsg;
    private ContactsListData contents;

    /**
     * A nonzero status returns early with contents left null, so callers should check
     * getReturnCode before using getContents. Null from HttpBaseData gives null.
     */
    public static RespContractsList parseJsonString(String jsonString) throws JSONException {
        HttpBaseData base = HttpBaseData.parseJsonString(jsonString);
        if (base != null) {
            RespContractsList resp = new RespContractsList();
            resp.returnCode = base.status;
            resp.resultString = jsonString;
            if (resp.returnCode != 0) {
                return resp;
            }
            resp.contents = ContactsListData.parseJsonString(base.result);
            return resp;
        }
        return null;
    }

    public ContactsListData getContents() {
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
