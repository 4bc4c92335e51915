/*
 * Parses a start-arrange response into RespStartArrange and exposes it through getData, which
 * returns null before the first response.
 */
package com.cydelix.tangnetwork.callbackBean;

import com.cydelix.tangnetwork.http.resp.RespStartArrange;

public class CbGetStartArrange extends CbHttpBase {

	private RespStartArrange data = null;
	
	public RespStartArrange getData(){
		return data;
	}
	
	@Override
	public void onGetResponseString(String responseString) throws Exception {
		data = RespStartArrange.parseJsonString(responseString);
	}

}
