/*
 * Parses a conference list response into RespConferenceList for getData; no status check is made
 * here.
 */
package com.cydelix.tangnetwork.callbackBean;

import com.cydelix.tangnetwork.http.resp.RespConferenceList;

public class CbGetConferenceList extends CbHttpBase {

	private RespConferenceList data = null;
	
	public RespConferenceList getData(){
		return data;
	}
	
	@Override
	public void onGetResponseString(String responseString) throws Exception {
		data = RespConferenceList.parseJsonString(responseString);
	}

}
