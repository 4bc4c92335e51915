/*
 * Parses an HTTP response body into a RespBoxAccountStatus that getData then returns; the field is
 * null until onGetResponseString runs.
 */
package com.cydelix.tangnetwork.callbackBean;

import com.cydelix.tangnetwork.http.resp.RespBoxAccountStatus;

import org.json.JSONException;

public class CbBoxAccountStatus extends CbHttpBase {

	private RespBoxAccountStatus data = null;
	
	public RespBoxAccountStatus getData(){
		return data;
	}
	
	@Override
	public void onGetResponseString(String responseString) throws JSONException {
		data = RespBoxAccountStatus.parseJsonString(responseString);
	}

}
