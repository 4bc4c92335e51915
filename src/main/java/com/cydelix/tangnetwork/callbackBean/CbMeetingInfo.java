/*
 * Parses a meeting-info response into a RespMeetingInfo for getData; any exception from parsing
 * propagates to the caller, and initError is never called.
 */
package com.cydelix.tangnetwork.callbackBean;

import com.cydelix.tangnetwork.http.resp.RespMeetingInfo;

public class CbMeetingInfo extends CbHttpBase {
    private RespMeetingInfo data;

    public RespMeetingInfo getData() {
        return data;
    }

    @Override
    public void onGetResponseString(String responseString) throws Exception {
        data = RespMeetingInfo.parseJsonString(responseString);
    }
}
