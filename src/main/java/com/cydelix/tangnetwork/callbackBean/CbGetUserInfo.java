/*
 * Parses a user-info response into a RespLogin and caches it as the shared CacheData.loginData
 * only when three checks pass, in order: the parsed object exists, its return code is 0, and it
 * has contents. A failed check logs the raw response, records status 1002 through initError and
 * returns, leaving the cache as it was.
 */
package com.cydelix.tangnetwork.callbackBean;

import com.ZalneTia.LogCatAdapter.CLogCatAdapter;
import com.cydelix.tangnetwork.http.CacheData;
import com.cydelix.tangnetwork.http.resp.RespLogin;

import org.json.JSONException;

public class CbGetUserInfo extends CbHttpBase {
    private RespLogin data;

    public RespLogin getData() {
        return data;
    }

    @Override
    public void onGetResponseString(String responseString) throws JSONException {
        data = RespLogin.parseJsonString(responseString);

        if (null == data) {
            CLogCatAdapter.error(tag, "CbGetUserInfo.onGetResponseString: null==data, responseString=" + responseString);
            initError(1002);
            return;
        }

        if (0 != data.getReturnCode()) {
            CLogCatAdapter.error(tag, "CbGetUserInfo.onGetResponseString: data.getReturnCode()!=0, responseString=" + responseString);
            initError(1002);
            return;
        }

        if (null == data.getContents()) {
            CLogCatAdapter.error(tag, "CbGetUserInfo.onGetResponseString: data.getContents()==null, responseString=" + responseString);
            initError(1002);
            return;
        }

        // Reached only after all three checks pass, so a rejected response never replaces the
        // cached login data.
        CacheData.loginData = data;
    }
}
