/*
 * Resolves domain names to IP addresses from a response holding code, msg and data, where data is
 * an array of dn/ip rows. Rows are collected into a map that is handed to DomainMgr only after
 * every row has been read. An error code is reported together with its msg text.
 */
package com.cydelix.tangnetwork.callbackBean;

import android.util.Log;

import com.ZalneTia.LogCatAdapter.CLogCatAdapter;
import com.cydelix.tangnetwork.http.DomainMgr;
import com.cydelix.tangnetwork.http.HttpErrorCode;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class CbGetDomainIp extends CbHttpBase {
	public static final String tag = "CbGetDomainIp";
	private Map<String,String> m_dnipMap = new HashMap<String,String> ();
	
	@Override
	public void onGetResponseString(String responseString) throws Exception {
		Log.i(tag,"CbGetDomainIp.onGetResponseString() responseString="+responseString);
		// Cleared on each call; a dn repeated in the array keeps the last ip.
		m_dnipMap.clear();
		try{
			int i;
			JSONObject jsonObj = new JSONObject(responseString);
			int errcode = jsonObj.getInt("code");
			if(!HttpErrorCode.isSuccess(errcode)){
				String errmsg = jsonObj.getString("msg");
				initError(errcode, errmsg);
				CLogCatAdapter.verbose(tag,"-----CbGetDomainIp() errcode="+errcode+",errmsg="+errmsg);
				return;
			}
			JSONArray jsonDataArr = jsonObj.getJSONArray("data");
			for(i=0;i<jsonDataArr.length();i++){
				JSONObject jsonDataRow = jsonDataArr.getJSONObject(i);
				String dn = jsonDataRow.getString("dn");
				String ip = jsonDataRow.getString("ip");
				m_dnipMap.put(dn, ip);
			}
			DomainMgr.getInstance().initIps(m_dnipMap);
		}catch(Exception ex){
			CLogCatAdapter.error(tag,"CbGetDomainIp.onGetResponseString() EXCEPTION! responseString="+responseString);
			initError(1002);
		}
	}

}
