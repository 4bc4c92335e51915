/*
 * Parses a contacts list response into RespContractsList and keeps it for getData; any
 * JSONException from parsing reaches the caller.
 */
package com.cydelix.tangnetwork.callbackBean;

import com.cydelix.tangnetwork.http.resp.RespContractsList;

import org.json.JSONException;

public class CbGetContactsList extends CbHttpBase {

	private RespContractsList data = null;
	
	public RespContractsList getData(){
		return data;
	}
	
	@Override
	public void onGetResponseString(String responseString) throws JSONException {
		data = RespContractsList.parseJsonString(responseString);
	}

}
