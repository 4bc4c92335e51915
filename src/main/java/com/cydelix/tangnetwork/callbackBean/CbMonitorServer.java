/*
 * Keeps the raw response body, unparsed, in mData, next to an optional name given at construction;
 * the no-argument constructor leaves the name null.
 */
package com.cydelix.tangnetwork.callbackBean;

public class CbMonitorServer extends CbHttpBase {
    private String mName = null;
    private String mData = null;

    public CbMonitorServer() {
        // ignore
    }

    public CbMonitorServer(String name) {
        mName = name;
    }

    public String getData() {
        return mData;
    }

    public String getName() {
        return mName;
    }

    @Override
    public void onGetResponseString(String responseString) {
        mData = responseString;
    }
}
