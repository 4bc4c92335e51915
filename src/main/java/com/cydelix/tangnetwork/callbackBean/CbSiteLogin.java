/*
 * Parses a site-login response into a RespLogin and makes it the shared CacheData.loginData only
 * if it is non-null, has return code 0 and has contents.
 */
package com.cydelix.tangnetwork.callbackBean;

import com.ZalneTia.LogCatAdapter.CLogCatAdapter;
import com.cydelix.tangnetwork.http.CacheData;
import com.cydelix.tangnetwork.http.resp.RespLogin;

import org.json.JSONException;

public class CbSiteLogin extends CbHttpBase {
    private RespLogin data;

    public RespLogin getData() {
        return data;
    }

    @Override
    public void onGetResponseString(String responseString) throws JSONException {
        // data is assigned before the checks, so getData returns the parsed object even after a
        // rejection.
        data = RespLogin.parseJsonString(responseString);

        if (null == data) {
            // Each failure branch logs the raw response, records status 1002 and returns early,
            // which skips the cache update at the end.
            CLogCatAdapter.error(tag, "CbSiteLogin.onGetResponseString: null==data, responseString=" + responseString);
            initError(1002);
            return;
        }

        if (0 != data.getReturnCode()) {
            CLogCatAdapter.error(tag, "CbSiteLogin.onGetResponseString: data.getReturnCode()!=0, responseString=" + responseString);
            initError(1002);
            return;
        }

        if (null == data.getContents()) {
            CLogCatAdapter.error(tag, "CbSiteLogin.onGetResponseString: data.getContents()==null, responseString=" + responseString);
            initError(1002);
            return;
        }

        CacheData.loginData = data;
    }
}
