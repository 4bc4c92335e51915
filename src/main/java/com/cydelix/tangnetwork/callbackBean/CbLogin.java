/*
 * Parses a login response into a RespLogin and caches it in CacheData.loginData only when the
 * object is non-null, has return code 0 and carries contents.
 */
package com.cydelix.tangnetwork.callbackBean;

import com.ZalneTia.LogCatAdapter.CLogCatAdapter;
import com.cydelix.tangnetwork.http.CacheData;
import com.cydelix.tangnetwork.http.resp.RespLogin;

import org.json.JSONException;

public class CbLogin extends CbHttpBase {
    private RespLogin data;

    public RespLogin getData() {
        return data;
    }

    @Override
    public void onGetResponseString(String responseString) throws JSONException {
        // Each rejected case below logs the raw response, sets status 1002 and returns before the
        // cache assignment, while data still holds the parsed value for getData.
        data = RespLogin.parseJsonString(responseString);

        if (null == data) {
            CLogCatAdapter.error(tag, "null==data, responseString=" + responseString);
            initError(1002);
            return;
        }

        if (0 != data.getReturnCode()) {
            CLogCatAdapter.error(tag, "data.getReturnCode()!=0, responseString=" + responseString);
            initError(1002);
            return;
        }

        if (null == data.getContents()) {
            CLogCatAdapter.error(tag, "data.getContents()==null, responseString=" + responseString);
            initError(1002);
            return;
        }

        CacheData.loginData = data;
    }
}
