/*
 * Builds the request body for a conference's summary and recording list and parses the reply into
 * per-day RespSummaryDayList entries. The conference and user ids are fixed at construction and
 * sent by getReqJsonString. onGetResponseString fills allList from the result object, with one
 * entry per key.
 */
package com.cydelix.tangnetwork.callbackBean;

import com.ZalneTia.LogCatAdapter.CLogCatAdapter;
import com.cydelix.tangnetwork.http.HttpErrorCode;
import com.cydelix.tangnetwork.http.resp.RespSpaceData;
import com.cydelix.tangnetwork.http.resp.RespSummaryDayList;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 
 * @ClassName:CbGetConfSummaryList
 * @Description:获取会议纪要和录播列表返回
 * 
 */
public class CbGetConfSummaryList extends CbHttpBase {

	private List<RespSummaryDayList> allList = new LinkedList<RespSummaryDayList>();

	public List<RespSummaryDayList> getAllList() {
		return allList;
	}

	public static final String tag = "CbGetSummaryList";

	private String confId;
	private String userId;

	public CbGetConfSummaryList(String confId, String userId) {
		this.confId = confId;
		this.userId = userId;
	}

	public String getConfId() {
		return confId;
	}

	public String getUserId() {
		return userId;
	}

	public RespSpaceData confData;

	/**
	 * Produces a JSON object with conferenceId and userId; if put throws, the error is logged and
	 * the partly filled object is still returned.
	 */
	public String getReqJsonString() {
		JSONObject OBjItem = new JSONObject();
		try {
			OBjItem.put("conferenceId", getConfId());
			OBjItem.put("userId", getUserId());
		} catch (Exception e) {
			CLogCatAdapter.error(tag, CLogCatAdapter.getStackTraceString(e)
					.toString());
		}
		return OBjItem.toString();
	}

	@Override
	public void onGetResponseString(String responseString) throws Exception {
		CLogCatAdapter.debug(tag, "onGetResponseString() responseString="
				+ responseString);
		JSONObject jsonObj = new JSONObject(responseString);
		// The status is read before allList is cleared, so a body without status throws and leaves
		// the previous list intact; an error status clears the list and then reports the code.
		int errcode = jsonObj.getInt("status");
		allList.clear();
		if (!HttpErrorCode.isSuccess(errcode)) {
			initError(errcode);
			return;
		}
		JSONObject jsonResult = jsonObj.getJSONObject("result");// 返回结果
		if (jsonResult == null) {
			initError(1002);
			return;
		}
		JSONArray names = jsonResult.names();// one key per day
		for (int i = 0; i < names.length(); i++) {
			String date = names.getString(i);
			RespSummaryDayList dayList = new RespSummaryDayList();
			// Each day entry receives the whole result object plus its key and reads its own part
			// from it.
			dayList.parseFromJson(date, jsonResult);
			allList.add(dayList);
		}
	}

}
