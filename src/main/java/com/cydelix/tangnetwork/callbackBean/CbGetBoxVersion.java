/*
 * Parses a box version response into RespBoxVersion; getData returns it, and any JSONException
 * from parsing is passed on to the caller.
 */
package com.cydelix.tangnetwork.callbackBean;

import com.cydelix.tangnetwork.http.resp.RespBoxVersion;

import org.json.JSONException;

public class CbGetBoxVersion extends CbHttpBase {

	private RespBoxVersion data = null;
	
	public RespBoxVersion getData(){
		return data;
	}
	
	@Override
	public void onGetResponseString(String responseString) throws JSONException {
		data = RespBoxVersion.parseJsonString(responseString);
	}

}
