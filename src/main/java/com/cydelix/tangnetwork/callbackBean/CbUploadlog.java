/*
 * Parses the upload-log response into a RespUploadlog returned by getData; a JSONException
 * propagates, and this callback never sets an error status.
 */
package com.cydelix.tangnetwork.callbackBean;

import com.cydelix.tangnetwork.http.resp.RespUploadlog;

import org.json.JSONException;

public class CbUploadlog extends CbHttpBase {
    private RespUploadlog data;

    public RespUploadlog getData() {
        return data;
    }

    @Override
    public void onGetResponseString(String responseString) throws JSONException {
        data = RespUploadlog.parseJsonString(responseString);
    }
}
