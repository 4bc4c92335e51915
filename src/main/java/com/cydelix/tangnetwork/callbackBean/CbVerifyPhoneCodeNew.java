/*
 * Parses the phone-code verification response into a RespRegistActiveCodeNew returned by getData;
 * a JSONException propagates to the caller, and this callback sets no error status.
 */
package com.cydelix.tangnetwork.callbackBean;

import com.cydelix.tangnetwork.http.resp.RespRegistActiveCodeNew;

import org.json.JSONException;

public class CbVerifyPhoneCodeNew extends CbHttpBase {
    private RespRegistActiveCodeNew data;

    public RespRegistActiveCodeNew getData() {
        return data;
    }

    @Override
    public void onGetResponseString(String responseString) throws JSONException {
        data = RespRegistActiveCodeNew.parseJsonString(responseString);
    }
}
