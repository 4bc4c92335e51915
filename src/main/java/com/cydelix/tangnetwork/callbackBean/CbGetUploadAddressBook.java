/*
 * Parses the reply to an address book upload into RespUploadAddressBook for getData; any
 * JSONException from parsing goes to the caller.
 */
package com.cydelix.tangnetwork.callbackBean;

import com.cydelix.tangnetwork.http.resp.RespUploadAddressBook;

import org.json.JSONException;

public class CbGetUploadAddressBook extends CbHttpBase {

	private RespUploadAddressBook data = null;

	public RespUploadAddressBook getData() {
		return data;
	}

	@Override
	public void onGetResponseString(String responseString) throws JSONException {
		data = RespUploadAddressBook.parseJsonString(responseString);
	}

}
