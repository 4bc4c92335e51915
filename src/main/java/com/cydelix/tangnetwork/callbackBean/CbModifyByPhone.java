/*
 * Stores the HttpBaseData parsed from the response for getData; no status is set here, and parse
 * exceptions propagate to the caller.
 */
package com.cydelix.tangnetwork.callbackBean;

import com.cydelix.tangnetwork.http.HttpBaseData;

public class CbModifyByPhone extends CbHttpBase {
    private HttpBaseData data;

    public HttpBaseData getData() {
        return data;
    }

    @Override
    public void onGetResponseString(String responseString) throws Exception {
        data = HttpBaseData.parseJsonString(responseString);
    }
}
