/*
 * Parses a cancel response into HttpBaseData and reports error 1002 through initError when parsing
 * yields null.
 */
package com.cydelix.tangnetwork.callbackBean;

import com.ZalneTia.LogCatAdapter.CLogCatAdapter;
import com.cydelix.tangnetwork.http.HttpBaseData;

public class CbCancelReservConf extends CbHttpBase {

	private HttpBaseData data = null;
	
	public HttpBaseData getData(){
		return data;
	}
	
	@Override
	public void onGetResponseString(String responseString) throws Exception {
		data = HttpBaseData.parseJsonString(responseString);
		// On this path data stays null, so callers see both the error and a null getData.
		if(data==null){
		    CLogCatAdapter.error(tag,"data==null");
			this.initError(1002);
		}
	}

}
