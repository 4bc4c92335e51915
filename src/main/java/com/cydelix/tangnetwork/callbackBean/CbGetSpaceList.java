/*
 * Pages through a user's space list. The setters define the query, getReqJsonString turns it into
 * a request body, and onGetResponseString reads totalNum and one RespSpaceDayList per day key into
 * allList. setStartNum must be called before building the request, since it is the only place
 * endNum is set.
 */
package com.cydelix.tangnetwork.callbackBean;

import com.ZalneTia.LogCatAdapter.CLogCatAdapter;
import com.cydelix.tangnetwork.http.HttpErrorCode;
import com.cydelix.tangnetwork.http.resp.RespSpaceDayList;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CbGetSpaceList extends CbHttpBase {
	/**
	 * Window width: setStartNum(40) sets endNum to 60.
	 */
	public static final int PAGE_SIZE = 20;
	private List<RespSpaceDayList> allList = new LinkedList<RespSpaceDayList>();

	public List<RespSpaceDayList> getAllList() {
		return allList;
	}

	private long userId;
	private String searchValue;
	private int startNum;
	private int endNum;
	private int totalNum;

	public int getTotalNum() {
		return totalNum;
	}

	public long getUserId() {
		return userId;
	}

	public void setUserId(long userId) {
		this.userId = userId;
	}

	public String getSearchValue() {
		return searchValue;
	}

	public void setSearchValue(String searchValue) {
		// A null search is stored as an empty string, so getSearchValue never returns null once
		// this setter has run.
		if (null == searchValue) {
			this.searchValue = "";
		} else {
			this.searchValue = searchValue;
		}
	}

	public int getStartNum() {
		return startNum;
	}

	public void setStartNum(int startNum) {
		this.startNum = startNum;
		this.endNum = this.startNum + PAGE_SIZE;
	}

	public int getEndNum() {
		return endNum;
	}

	public String getReqJsonString() {
		JSONObject jsonObject = new JSONObject();
		try {
			// The user id is sent as a string, while startNum and endNum go as numbers; a
			// JSONException makes the method return null.
			jsonObject.put("userId", Long.toString(this.userId));
			jsonObject.put("search", this.searchValue);
			jsonObject.put("startNum", this.startNum);
			jsonObject.put("endNum", this.endNum);
			return jsonObject.toString();
		} catch (JSONException e) {

			e.printStackTrace();
		}

		return null;

	}

	@Override
	public void onGetResponseString(String responseString) throws Exception {
		JSONObject jsonObj = new JSONObject(responseString);
		int errcode = jsonObj.getInt("status");
		if (!HttpErrorCode.isSuccess(errcode)) {
			initError(errcode);
			return;
		}
		JSONObject jsonResult = jsonObj.getJSONObject("result");// 返回结果
		if (jsonResult == null) {
			CLogCatAdapter.error(tag, "null==jsonResult");
			initError(1002);
			return;
		}
		// totalNum arrives as a string and is parsed here; a non-numeric value throws
		// NumberFormatException out of this method.
		totalNum = Integer.parseInt(jsonResult.getString("totalNum"));
		JSONObject listobj = jsonResult.getJSONObject("list");
		JSONArray names = listobj.names();// one key per day
		// Day lists are appended to allList, which this method does not clear, so entries from
		// earlier responses stay ahead of them.
		for (int i = 0; i < names.length(); i++) {
			String date = names.getString(i);
			RespSpaceDayList dayList = new RespSpaceDayList();
			dayList.parseFromJson(date, listobj);
			allList.add(dayList);
		}
	}
}
