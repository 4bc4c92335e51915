/*
 * Parses an HTTP response body into HttpBaseData; getData returns null until onGetResponseString
 * has run.
 */
package com.cydelix.tangnetwork.callbackBean;

import com.cydelix.tangnetwork.http.HttpBaseData;

import org.json.JSONException;

public class CbCheckPcode extends CbHttpBase {

	private HttpBaseData data = null;
	
	public HttpBaseData getData(){
		return data;
	}
	
	@Override
	public void onGetResponseString(String responseString) throws JSONException {
		data = HttpBaseData.parseJsonString(responseString);
	}

}
