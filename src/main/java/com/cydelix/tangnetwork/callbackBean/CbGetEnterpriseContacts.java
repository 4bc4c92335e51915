/*
 * Parses an enterprise contacts response into RespEnterpriseContacts, which getData returns; it is
 * null until onGetResponseString has completed.
 */
package com.cydelix.tangnetwork.callbackBean;

import com.cydelix.tangnetwork.http.resp.RespEnterpriseContacts;

import org.json.JSONException;

public class CbGetEnterpriseContacts extends CbHttpBase {

	private RespEnterpriseContacts data = null;

	public RespEnterpriseContacts getData() {
		return data;
	}

	@Override
	public void onGetResponseString(String responseString) throws JSONException {
		data = RespEnterpriseContacts.parseJsonString(responseString);
	}

}
