/*
 * Parses a box account status response in two stages: first the common envelope through
 * HttpBaseData, then its result text through Gson's JsonParser. A JSON object result goes to
 * BoxAccountData and is stored as newResult. Any other parsed value, or text that fails to parse,
 * is kept as a string in oldResult, so at most one of the two is non-null. The status is copied
 * whenever the envelope is read.
 */
package com.cydelix.tangnetwork.http.resp;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.cydelix.tangnetwork.http.HttpBaseData;
import com.cydelix.tangnetwork.http.resp.bean.BoxAccountData;

import org.json.JSONException;

public class RespBoxAccountStatus {

    private BoxAccountData newResult;
    private String oldResult;
    private int status;

    /**
     * Returns null only when HttpBaseData yields null; otherwise it returns an object even when
     * the status is nonzero or the result is missing.
     */
    public static RespBoxAccountStatus parseJsonString(String jsonString) throws JSONException {
        HttpBaseData base = HttpBaseData.parseJsonString(jsonString);
        if (base != null) {
            RespBoxAccountStatus resp = new RespBoxAccountStatus();
            resp.status = base.status;
            JsonParser jsonParser = new JsonParser();
            // A missing result leaves both forms null.
            if (base.result == null) {
                resp.oldResult = null;
                resp.newResult = null;
            } else {
                try {
                    JsonElement resultElement = jsonParser.parse(base.result);
                    if (resultElement != null) {
                        if (resultElement.isJsonObject()) {
                            resp.oldResult = null;
                            resp.newResult = BoxAccountData.parseJsonString(resultElement.toString());
                        } else {
                            // toString re-serializes the element, so a number such as 1 stays "1",
                            // but a string value comes back wrapped in double quotes.
                            resp.oldResult = resultElement.toString();
                            resp.newResult = null;
                        }
                    } else {
                        resp.oldResult = null;
                        resp.newResult = null;
                    }
                } catch (Exception e) {
                    resp.oldResult = base.result;
                    resp.newResult = null;
                }
            }
            return resp;
        }
        return null;
    }

    public BoxAccountData getNewResult() {
        return newResult;
    }

    public String getOldResult() {
        return oldResult;
    }

    public int getStatus() {
        return status;
    }

    public void setNewResult(BoxAccountData newResult) {
        this.newResult = newResult;
    }

    public void setOldResult(String oldResult) {
        this.oldResult = oldResult;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
