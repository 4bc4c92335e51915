/*
 * Parses a contact search response into RespSearchContracts, stored for getData and null until
 * onGetResponseString has run.
 */
package com.cydelix.tangnetwork.callbackBean;

import com.cydelix.tangnetwork.http.resp.RespSearchContracts;

import org.json.JSONException;

public class CbGetSearchContacts extends CbHttpBase {

	private RespSearchContracts data = null;
	
	public RespSearchContracts getData(){
		return data;
	}
	
	@Override
	public void onGetResponseString(String responseString) throws JSONException {
		data = RespSearchContracts.parseJsonString(responseString);
	}

}
