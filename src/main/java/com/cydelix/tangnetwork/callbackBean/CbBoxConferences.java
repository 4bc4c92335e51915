/*
 * Parses a box-conference response into RespBoxConferences and can flatten the parsed result into
 * one string of conference and room fields.
 */
package com.cydelix.tangnetwork.callbackBean;

import com.ZalneTia.LogCatAdapter.CLogCatAdapter;
import com.cydelix.tangnetwork.http.resp.RespBoxConferences;

import org.json.JSONException;

public class CbBoxConferences extends CbHttpBase {

	private RespBoxConferences data = null;
	
	
	public RespBoxConferences getData() {
		return data;
	}





	/**
	 * Concatenates each conference's id, title, start time and end time in list order with no
	 * separators, then appends the box id and room name. data must already be set by
	 * onGetResponseString; otherwise the first getResult call throws NullPointerException.
	 */
	public String makeString(){
		String nass="";
		for(int i=0;i<data.getResult().getConference().size();i++){
			RespBoxConferences.ResultBean.ConferenceBean bean=new RespBoxConferences.ResultBean.ConferenceBean();
			bean=data.getResult().getConference().get(i);
			if(null==nass){
				nass=bean.getConferenceId()+bean.getConferenceTitle()+bean.getStartTime()+bean.getEndTime();
			}else{
				nass+=bean.getConferenceId()+bean.getConferenceTitle()+bean.getStartTime()+bean.getEndTime();
			}
		}
		nass+=data.getResult().getBoxId()+data.getResult().getConferenceRoomName();
		return nass;
	}

	@Override
	public void onGetResponseString(String responseString) throws JSONException {
		CLogCatAdapter.verbose(tag, "responseString:" + responseString);
		data = RespBoxConferences.parseJsonString(responseString);
	}

}
