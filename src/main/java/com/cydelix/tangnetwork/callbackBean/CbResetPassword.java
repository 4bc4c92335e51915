/*
 * Parses the response into HttpBaseData returned by getData; this callback sets no status, and any
 * parse exception reaches the caller.
 */
package com.cydelix.tangnetwork.callbackBean;

import com.cydelix.tangnetwork.http.HttpBaseData;

public class CbResetPassword extends CbHttpBase {
    private HttpBaseData data;

    public HttpBaseData getData() {
        return data;
    }

    @Override
    public void onGetResponseString(String responseString) throws Exception {
        data = HttpBaseData.parseJsonString(responseString);
    }
}
