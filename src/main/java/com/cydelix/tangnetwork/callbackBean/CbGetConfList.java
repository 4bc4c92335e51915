/*
 * Parses the timely conference list into RespTimelyConfList and stores it in CacheData only when
 * parsing succeeds with status 0.
 */
package com.cydelix.tangnetwork.callbackBean;

import com.cydelix.tangnetwork.http.CacheData;
import com.cydelix.tangnetwork.http.resp.RespTimelyConfList;

public class CbGetConfList extends CbHttpBase {

	private RespTimelyConfList data = null;
	
	public RespTimelyConfList getData(){
		return data;
	}
	
	@Override
	public void onGetResponseString(String responseString){
		data = RespTimelyConfList.parseJsonString(responseString);
		// 更新缓存
		if(data==null || data.status!=0){
			initError(1002);
			return;
		}
		CacheData.setConfList(data);
	}

}
