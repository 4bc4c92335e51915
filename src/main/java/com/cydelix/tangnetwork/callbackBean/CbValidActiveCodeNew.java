/*
 * Parses the active-code response with HttpBaseData.parseJsonString for getData; a JSONException
 * propagates, and no status is recorded by this callback.
 */
package com.cydelix.tangnetwork.callbackBean;

import com.cydelix.tangnetwork.http.HttpBaseData;

import org.json.JSONException;

public class CbValidActiveCodeNew extends CbHttpBase {
    private HttpBaseData data;

    public HttpBaseData getData() {
        return data;
    }

    @Override
    public void onGetResponseString(String responseString) throws JSONException {
        data = HttpBaseData.parseJsonString(responseString);
    }
}
