/*
 * Receives its RespVerifyCode through the constructor; onGetResponseString ignores the body, so
 * getData returns only what the caller supplied.
 */
package com.cydelix.tangnetwork.callbackBean;

import com.cydelix.tangnetwork.http.resp.RespVerifyCode;

public class CbVerifyCode extends CbHttpBase {
    private RespVerifyCode data;

    public CbVerifyCode(RespVerifyCode arg) {
        data = arg;
    }

    public RespVerifyCode getData() {
        return data;
    }

    @Override
    public void onGetResponseString(String responseString) {

    }
}
