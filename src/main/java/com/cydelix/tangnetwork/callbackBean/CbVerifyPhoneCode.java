/*
 * Parses the phone-code verification response into a RespVerifyPhoneCode returned by getData; a
 * JSONException propagates, and the status is never changed here.
 */
package com.cydelix.tangnetwork.callbackBean;

import com.cydelix.tangnetwork.http.resp.RespVerifyPhoneCode;

import org.json.JSONException;

public class CbVerifyPhoneCode extends CbHttpBase {
    private RespVerifyPhoneCode data;

    public RespVerifyPhoneCode getData() {
        return data;
    }

    @Override
    public void onGetResponseString(String responseString) throws JSONException {
        data = RespVerifyPhoneCode.parseJsonString(responseString);
    }
}
