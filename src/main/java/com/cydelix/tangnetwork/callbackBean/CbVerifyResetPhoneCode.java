/*
 * Stores the HttpBaseData parsed from the reset-phone code response for getData; parse exceptions
 * propagate and the status stays as it was.
 */
package com.cydelix.tangnetwork.callbackBean;

import com.cydelix.tangnetwork.http.HttpBaseData;

public class CbVerifyResetPhoneCode extends CbHttpBase {
    private HttpBaseData data;

    public HttpBaseData getData() {
        return data;
    }

    @Override
    public void onGetResponseString(String responseString) throws Exception {
        data = HttpBaseData.parseJsonString(responseString);
    }
}
