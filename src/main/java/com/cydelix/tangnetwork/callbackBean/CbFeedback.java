/*
 * Parses a feedback response body into HttpBaseData and keeps it for getData; the field is null
 * until the response arrives.
 */
package com.cydelix.tangnetwork.callbackBean;

import com.cydelix.tangnetwork.http.HttpBaseData;

public class CbFeedback extends CbHttpBase {

	private HttpBaseData data = null;
	
	public HttpBaseData getData(){
		return data;
	}
	
	@Override
	public void onGetResponseString(String responseString) throws Exception {
		data = HttpBaseData.parseJsonString(responseString);
	}

}
