/*
 * Parses an enterprise contacts response. The envelope status and the raw response text are always
 * kept, and the result is turned into EnterpriseContactsData only when the status is 0.
 */
package com.cydelix.tangnetwork.http.resp;

import com.cydelix.tangnetwork.http.HttpBaseData;
import com.cydelix.tangnetwork.http.resp.bean.EnterpriseContactsData;

import org.json.JSONException;

public class RespEnterpriseContacts {

    private EnterpriseContactsData contents;

    private int returnCode;
    private String errorMsg;
    private String resultString;

    /**
     * Any status other than 0 skips body parsing and leaves contents null; a null envelope makes
     * the method return null.
     */
    public static RespEnterpriseContacts parseJsonString(String jsonString) throws JSONException {
        HttpBaseData base = HttpBaseData.parseJsonString(jsonString);
        if (base != null) {
            RespEnterpriseContacts resp = new RespEnterpriseContacts();
            resp.returnCode = base.status;
            resp.resultString = jsonString;
            if (resp.returnCode != 0) {
                return resp;
            }
            resp.contents = EnterpriseContactsData.parseJsonString(base.result);
            return resp;
        }
        return null;
    }

    public EnterpriseContactsData getContents() {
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
