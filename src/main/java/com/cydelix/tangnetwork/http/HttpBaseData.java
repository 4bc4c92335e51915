/*
 * Turns a JSON response string into a small holder for its status, result and content_type fields.
 */
package com.cydelix.tangnetwork.http;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

// Parsed from a JSON object with "status", "result" and "content_type" fields
public class HttpBaseData {
	/**
	 * Stays -1 until a response is parsed.
	 */
	public int      status = -1;
    public String   result;
    public String   content_type;

    /**
     * Null or empty input returns null; a missing or non-integer "status" makes getInt throw
     * JSONException, while an absent "result" or "content_type" stays null.
     */
    public static HttpBaseData parseJsonString(String jsonResponse) throws JSONException {
        if (jsonResponse == null  || TextUtils.isEmpty(jsonResponse)) {
            return null;
        }
        HttpBaseData respData = new HttpBaseData();
        JSONObject obj = new JSONObject(jsonResponse);
        respData.status = obj.getInt("status");
        if (obj.has("result")) {
            respData.result = obj.getString("result");
        }
        if (obj.has("content_type")) {
            respData.content_type = obj.getString("content_type");
        }
        return respData;
    }
}
