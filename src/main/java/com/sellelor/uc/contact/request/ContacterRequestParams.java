/*
 * Builds the name/value parameter lists that ContacterRequester sends for contact, user-profile
 * and group requests. Each public builder returns a new list and adds optional keys only when
 * their inputs pass range or null checks. ID arrays and member lists are first serialized into
 * JSON array strings.
 */
package com.sellelor.uc.contact.request;

import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.biz.contact.Contacter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.apache.james.mime4j.stream.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc  : 联系人模块构建请求参数的工厂
 */
public class ContacterRequestParams {
	private String TAG = ContacterRequestParams.class.getSimpleName();
	
	/**
	 * Optional keys are range-checked: page needs at least 0, count at least 1 and
	 * last_contact_time at least 0, while filter_type and direct=1 are always added. For example,
	 * page 0, count 0, time -1 and filter 2 give page=0, filter_type=2, direct=1.
	 */
	public List<NameValuePair> buildContactListParams(int page, int count, long lastContactTime, int filterType){
		List<NameValuePair> params = new ArrayList<NameValuePair>(8);
		if(page >= 0){
			params.add(new NameValuePair("page", String.valueOf(page)));
		}
		
		if(count > 0){
			params.add(new NameValuePair("count", String.valueOf(count)));
		}
		
		if(lastContactTime >= 0){
			params.add(new NameValuePair("last_contact_time", String.valueOf(lastContactTime)));
		}
		
		params.add(new NameValuePair("filter_type", filterType + ""));
		params.add(new NameValuePair("direct", "1"));
		return params;
	}
	
	/**
	 * contact_ids goes out as a raw JSON string such as "[3,7]" and only for a non-empty array;
	 * last_contact_time is always added, even when negative.
	 */
	public List<NameValuePair> buildContactIdsParams(int[] contactIds, long lastContactTime){
		List<NameValuePair> params = new ArrayList<NameValuePair>(5);
		if(contactIds != null && contactIds.length > 0){

			JSONArray array = new JSONArray();
			for(int userId : contactIds){
				array.put(userId);
			}
			
			params.add(new NameValuePair("contact_ids", array.toString()));
		}

		params.add(new NameValuePair("last_contact_time", String.valueOf(lastContactTime)));
		
		return params;
	}
	
	public List<NameValuePair> buildUserIdsParams(int[] userIds){
		return buildUserDetailParams(userIds, 0, 0);
	}
	
	public List<NameValuePair> buildUserDetailParams(int[] userIds, int detailInfo, int needCheckVisable){
		List<NameValuePair> params = new ArrayList<NameValuePair>(5);
		if(userIds != null && userIds.length > 0){
			JSONArray array = new JSONArray();
			for(int userId : userIds){
				// Non-positive ids are dropped, so {5, 0, -2} becomes "[5]". If none pass, an
				// encoded "[]" is still sent; only a null or empty array leaves the whole list
				// empty.
				if(userId > 0){
					array.put(userId);	
				}
			}
			String data = null;
			try {
				data = URLEncoder.encode(array.toString(), "UTF-8");
			} catch (UnsupportedEncodingException e) {
				LogUtil.error(TAG, "packRequestContacters->exception", e);
				data = URLEncoder.encode(array.toString());
			}
			params.add(new NameValuePair("user_ids", data));
			params.add(new NameValuePair("detail_info", detailInfo+""));
			params.add(new NameValuePair("need_check_visable", needCheckVisable+""));
		}
		
		return params;
	}
	
	/**
	 * Returns null for a null or empty list, or on a JSONException, so the caller leaves out
	 * member_info. A list holding only nulls yields an empty array, so "[]" is sent.
	 */
	private JSONArray buildMemberInfoArray(List<Contacter> memberList){
		try{
			if(memberList != null && memberList.size() > 0){
				JSONArray memberInfo = new JSONArray();
				for(Contacter member : memberList){
					if(member == null){
						continue;
					}
					
					String nickName = member.nickName != null ? member.nickName : "";
					JSONObject item = new JSONObject().put("user_id", member.userID).put("name_pinyin", nickName).put("is_admin", member.level);
					memberInfo.put(item);
				}
				
				return memberInfo;
			}
		}catch(JSONException e){
			LogUtil.error(TAG, "packMemberAdd->exception", e);
		}
		
		return null;
	}
	
	public List<NameValuePair> buildGroupUpdateParams(int groupID, String data, List<Contacter> contacterList){
		List<NameValuePair> params = new ArrayList<NameValuePair>(3);
		
		params.add(new NameValuePair("group_id", groupID + ""));
		
		if(data != null){
			params.add(new NameValuePair("data", data));
		}
		
		JSONArray memberInfo = buildMemberInfoArray(contacterList);
		if(memberInfo != null){
			params.add(new NameValuePair("member_info", memberInfo.toString()));
		}
		
		return params;
	}
}
