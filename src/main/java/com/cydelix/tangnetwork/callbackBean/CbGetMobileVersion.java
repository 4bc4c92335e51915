/*
 * Parses a mobile version response into RespMobileVersion for getData; any JSONException from
 * parsing is passed to the caller.
 */
package com.cydelix.tangnetwork.callbackBean;

import com.cydelix.tangnetwork.http.resp.RespMobileVersion;

import org.json.JSONException;

public class CbGetMobileVersion extends CbHttpBase {

	private RespMobileVersion data = null;
	
	public RespMobileVersion getData(){
		return data;
	}
	
	@Override
	public void onGetResponseString(String responseString) throws JSONException {
		data = RespMobileVersion.parseJsonString(responseString);
	}

}
