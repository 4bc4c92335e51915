/*
 * Parses a logout response into a RespLogout that getData returns; no checks run here, so this
 * callback never sets an error status.
 */
package com.cydelix.tangnetwork.callbackBean;

import com.cydelix.tangnetwork.http.resp.RespLogout;

import org.json.JSONException;

public class CbLogout extends CbHttpBase {
    private RespLogout data;

    public RespLogout getData() {
        return data;
    }

    @Override
    public void onGetResponseString(String responseString) throws JSONException {
        data = RespLogout.parseJsonString(responseString);
    }
}
