/*
 * Parses the invitee list of a reserved conference into RespAttendee objects, tagged with the
 * conference id given at construction. onGetResponseString empties the list, checks the status
 * with HttpErrorCode, then parses each element of result.attendeeList in order.
 */
package com.cydelix.tangnetwork.callbackBean;

import com.ZalneTia.LogCatAdapter.CLogCatAdapter;
import com.cydelix.tangnetwork.http.HttpErrorCode;
import com.cydelix.tangnetwork.http.resp.RespAttendee;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
 * @ClassName:CbGetConfInviteeInfo 
 * @Description:获取预约会议的邀请人 信息
 *
 */
public class CbGetConfInviteeInfo extends CbHttpBase {

	public static final String tag="CbGetConfInviteeInfo";
	private List<RespAttendee> attendeeList = new LinkedList<RespAttendee>();; 
	private String tmpConfId;
	
	public CbGetConfInviteeInfo(String tmpConfId){
		this.tmpConfId=tmpConfId;
	}
	
	
	public List<RespAttendee> getAttendeeList() {
		return attendeeList;
	}

	public String getTmpConfId() {
		return tmpConfId;
	}

	@Override
	public void onGetResponseString(String responseString) throws Exception {
		// Cleared first, so after an error status the list is empty rather than holding the
		// previous response.
		attendeeList.clear();
		JSONObject jsonObj=new JSONObject(responseString);;
		int errcode = jsonObj.getInt("status");
		if(!HttpErrorCode.isSuccess(errcode)){
			initError(errcode);
			return;
		}
		JSONObject jsonResult=jsonObj.getJSONObject("result");
		if(jsonResult==null){
			CLogCatAdapter.error(tag,"null==jsonResult");
			initError(1002);
			return;
		}
		JSONArray jsonAttendees=jsonResult.getJSONArray("attendeeList");
		for(int i=0;i<jsonAttendees.length();i++){
			// Each array element is read as a string and parsed on its own; a parse exception
			// stops the loop and leaves the attendees read so far in the list.
			RespAttendee respAttendee = RespAttendee.parseJsonString(jsonAttendees.getString(i));
			attendeeList.add(respAttendee);
		}
	}

}
