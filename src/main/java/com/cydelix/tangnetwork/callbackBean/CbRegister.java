/*
 * Ignores the response body, leaving the status and error message at their initial values.
 */
package com.cydelix.tangnetwork.callbackBean;

public class CbRegister extends CbHttpBase {
    @Override
    public void onGetResponseString(String responseString) {

    }
}
