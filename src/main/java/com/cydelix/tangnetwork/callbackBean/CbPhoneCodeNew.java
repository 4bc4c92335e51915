/*
 * Stores the HttpBaseData parsed from this phone-code response for getData; parse errors propagate
 * as JSONException and the status is never changed here.
 */
package com.cydelix.tangnetwork.callbackBean;

import com.cydelix.tangnetwork.http.HttpBaseData;

import org.json.JSONException;

public class CbPhoneCodeNew extends CbHttpBase {
    private HttpBaseData data;

    public HttpBaseData getData() {
        return data;
    }

    @Override
    public void onGetResponseString(String responseString) throws JSONException {
        data = HttpBaseData.parseJsonString(responseString);
    }
}
