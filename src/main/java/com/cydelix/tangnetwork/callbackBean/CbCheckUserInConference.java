/*
 * Logs the raw response at debug level under its own TAG, then parses it into
 * RespCheckUserInConference for getData.
 */
package com.cydelix.tangnetwork.callbackBean;

import com.ZalneTia.LogCatAdapter.CLogCatAdapter;
import com.cydelix.tangnetwork.http.resp.RespCheckUserInConference;

import org.json.JSONException;

public class CbCheckUserInConference extends CbHttpBase {

	/**
	 * Used for the debug log in place of the inherited tag.
	 */
	private static final String TAG = "CbCheckUserInConference";
	private RespCheckUserInConference data = null;
	
	public RespCheckUserInConference getData(){
		return data;
	}
	
	@Override
	public void onGetResponseString(String responseString) throws JSONException {
		CLogCatAdapter.debug(TAG, "The response json string is: " + responseString);
		data = RespCheckUserInConference.parseJsonString(responseString);
	}

}
