/*
 * Parses an invitee info response into RespInviteeInfo and returns it through getData, with no
 * status check here.
 */
package com.cydelix.tangnetwork.callbackBean;

import com.cydelix.tangnetwork.http.resp.RespInviteeInfo;

public class CbGetInviteeInfo extends CbHttpBase {

	private RespInviteeInfo data = null;
	
	public RespInviteeInfo getData(){
		return data;
	}
	
	@Override
	public void onGetResponseString(String responseString) throws Exception {
		data = RespInviteeInfo.parseJsonString(responseString);
	}

}
