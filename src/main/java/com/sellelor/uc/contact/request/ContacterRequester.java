/*
 * Wraps contact, tag, organization and group endpoints, one public method per call. Each method
 * builds parameters, sends them through the shared HttpSender, waits for the JSON reply and packs
 * the result into a ReturnMessage. Parameters come from ContacterRequestParams or are assembled
 * inline, and successful replies go to ContactResponseParser, whose result is stored in body. A
 * null reply becomes error code 173 and a JSONException while reading the reply becomes 174;
 * otherwise the server's "code" field is copied. One lazily created instance holds the sender,
 * builder and parser, and updateGroupTag also writes its parsed group into SessionManager2.
 */
package com.sellelor.uc.contact.request;

import android.text.TextUtils;

import com.sellelor.uc.api.FormRequest;
import com.sellelor.uc.api.HttpSender;
import com.sellelor.uc.api.JsonRequest;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.Discussion;
import com.sellelor.uc.biz.contact.PhoneContacter;
import com.sellelor.uc.biz.settings.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.apache.james.mime4j.stream.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * desc  : 联系人操作全局类
 */
public class ContacterRequester {
	private static final String TAG = "c";

	/**
	 * volatile makes the double-checked locking in getInstance work: without it another thread
	 * could see a non-null reference before the constructor's field writes are visible.
	 */
	private static volatile ContacterRequester instance;

	private HttpSender executor;

	private ContacterRequestParams params;

	private ContactResponseParser parser;

	private ContacterRequester() {
		executor = HttpSender.getInstance();
		params = new ContacterRequestParams();
		parser = new ContactResponseParser();
	}

	/**
	 * The outer check skips locking once the instance exists. The inner check, made under the
	 * class lock, stops two threads that both saw null from each building their own instance.
	 */
	public static ContacterRequester getInstance() {
		if (instance == null) {
			synchronized (ContacterRequester.class) {
				if (instance == null) {
					instance = new ContacterRequester();
				}
			}
		}

		return instance;
	}

	/**
	 * Same as getTypedContacterList with filter type 0.
	 */
	public ReturnMessage getContacterList(int page, int count, long lastContactTime){
		return getTypedContacterList(page, count, lastContactTime, 0);
	}

	public ReturnMessage deleteContacter(int contactID) {
		ReturnMessage response = null;
		// Non-positive ids return code 101 at once, without any network call.
		if (contactID <= 0) {
			LogUtil.e(TAG, "requestDelContacter->param error, contacterID = %d", contactID);
			response = new ReturnMessage(101);
			return response;
		}

		response = new ReturnMessage();
		List<NameValuePair> params = new ArrayList<NameValuePair>(5);
		params.add(new NameValuePair("contact_id", String.valueOf(contactID)));
		FormRequest request = new FormRequest(Constants2.getUccUrl("/contact/delete", true), params, "POST");
		JSONObject jsonObj = executor.sendRequest(request);
		if (jsonObj != null) {
			try {
				response.errorCode = jsonObj.getInt("code");
			} catch (JSONException e) {
				LogUtil.error(TAG, "requestDelContacter->json exception", e);
				response.errorCode = 174;
			}
		} else {
			LogUtil.error(TAG, "requestDelContacter->jsonObj is null");
			response.errorCode = 173;
		}

		return response;
	}

	/**
	 * Asks the contact service, which uses getContactUrl rather than getUccUrl and takes a JSON
	 * body rather than form pairs, for page 1 with up to 1000 entries. The -1 start value is
	 * always replaced, because every branch below sets errorCode.
	 */
	public ReturnMessage getAllContacters() {
		ReturnMessage response = new ReturnMessage(-1);

		JSONObject params = new JSONObject();
		try {
			params.put("page", 1);
			params.put("count", 1000);
			params.put("valid_contact", 1);
			params.put("last_request_time", 0);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		JsonRequest request = new JsonRequest(Constants2.getContactUrl("/contact/list"), params, "POST");
        JSONObject jsonObj = executor.sendRequest(request);
        if (jsonObj != null) {
			try {
				response.errorCode = jsonObj.getInt("code");
				if(response.isSuccess()){
					// On success, body holds the parsed phone contacts, and extra carries
					// address_book_name only when the reply has a non-empty one.
					response.body = parser.parsePhoneContacters(jsonObj.optJSONArray("data"));
					String name = jsonObj.optString("address_book_name");
					if(!TextUtils.isEmpty(name)){
						response.extra = name;
					}
				}
			} catch (JSONException e) {
				response.errorCode = 174;
			}
		} else {
			response.errorCode = 173;
		}

        return response;
    }
	
	/**
	 * errorMessage is reused to carry the reply's timestamp string on success; optString gives ""
	 * when the key is absent. Because Exception is caught, parser failures also become 174.
	 */
	public ReturnMessage getTypedContacterList(int page, int count, long lastContactTime, int filterType){
		ReturnMessage response = new ReturnMessage();
		List<NameValuePair> params = this.params.buildContactListParams(page, count, lastContactTime, filterType);
		String url = Constants2.getUccUrl("/contact/inclist", true);
		FormRequest request = new FormRequest(url, params, "GET");
		JSONObject jsonObj = executor.sendRequest(request);

		if (jsonObj != null) {
			try {
				response.errorCode = jsonObj.getInt("code");
				if (response.errorCode == 0) {
					response.body = parser.parseContacterList(jsonObj);
					response.errorMessage = jsonObj.optString("timestamp");
				}
			} catch (Exception e) {
				response.errorCode = 174;
				LogUtil.error(TAG, "requestUserInfo->json exception", e);
			}
		} else {
			LogUtil.error(TAG, "requestUserInfo->response of jsonObj is null!");
			response.errorCode = 173;
		}
		
		return response;
	}
	
	/**
	 * Hits the same /user/profile endpoint as getContacterStatusList, with detail_info and
	 * need_check_visable both 0. The reply is read with parseLoginResponse rather than
	 * parseContacterList.
	 */
	public ReturnMessage getUserProfiles(int[] userIds){
		ReturnMessage response = new ReturnMessage();
		List<NameValuePair> params = this.params.buildUserIdsParams(userIds);
		FormRequest request = new FormRequest(Constants2.getUccUrl("/user/profile", true), params, "GET");
		JSONObject jsonObj = executor.sendRequest(request);
		if (jsonObj != null) {
			try {
				response.errorCode = jsonObj.getInt("code");
				if (response.errorCode == 0) {
					response.body = parser.parseLoginResponse(jsonObj);
				}
			} catch (Exception e) {
				response.errorCode = 174;
				LogUtil.error(TAG, "requestUserInfo->json exception", e);
			}
		} else {
			LogUtil.error(TAG, "requestUserInfo->response of jsonObj is null!");
			response.errorCode = 173;
		}
		
		return response;
	}
	
	/**
	 * As in getTypedContacterList, errorMessage holds the server timestamp on success. A
	 * missing "data" array throws and is reported as 174.
	 */
	public ReturnMessage syncTagList(int[] contactUserIDs, long timestamp) {
		ReturnMessage resposne = new ReturnMessage();
		List<NameValuePair> params = this.params.buildContactIdsParams(contactUserIDs, timestamp);
		String url = Constants2.getUccUrl("/contact/tags", true);
		FormRequest request = new FormRequest(url, params, "POST");
		JSONObject jsonObj = executor.sendRequest(request);
		if (jsonObj != null) {
			try {
				resposne.errorCode = jsonObj.getInt("code");
				if (resposne.errorCode == 0) {
					JSONArray jsonArray = jsonObj.getJSONArray("data");
					resposne.body = parser.parseCustomTags(jsonArray, false);
					resposne.errorMessage = jsonObj.optString("timestamp");
				}
			} catch (Exception e) {
				resposne.errorCode = 174;
				LogUtil.error(TAG, "requestSyncTagList->json exception", e);
			}
		} else {
			LogUtil.error(TAG, "requestSyncTagList->response of jsonObj is null!");
			resposne.errorCode = 173;
		}

		return resposne;
	}

	/**
	 * Sends a GET with a null parameter list, and on success parses the reply as high-level tags,
	 * just as updateTagValues does.
	 */
	public ReturnMessage getAllTags() {
		ReturnMessage resposne = new ReturnMessage();
		String url = Constants2.getUccUrl("/tag/all", true);
		FormRequest request = new FormRequest(url, null, "GET");
		JSONObject jsonObj = executor.sendRequest(request);
		if (jsonObj != null) {
			try {
				resposne.errorCode = jsonObj.getInt("code");
				if (resposne.isSuccess()) {
					resposne.body = parser.parseHighLevelTags(jsonObj);
				}
			} catch (JSONException e) {
				resposne.errorCode = 174;
			}
		} else {
			resposne.errorCode = 173;
		}

		return resposne;
	}
	
	/**
	 * Posts to the same /contact/delete endpoint as deleteContacter but without its id check, so
	 * zero or negative ids are sent to the server.
	 */
	public ReturnMessage removeStarContacter(int starUserID){
		ReturnMessage response = new ReturnMessage();
		List<NameValuePair> params = new ArrayList<NameValuePair>(1);
		params.add(new NameValuePair("contact_id", String.valueOf(starUserID)));
		FormRequest request = new FormRequest(Constants2.getUccUrl("/contact/delete", true), params, "POST");
		JSONObject jsonObj = executor.sendRequest(request);
		if(jsonObj != null){
			try {
				response.errorCode = jsonObj.getInt("code");
			} catch (JSONException e) {
				LogUtil.error(TAG, "addStarContacter->json exception", e);
				response.errorCode = 174;
			}
		}else {
			LogUtil.error(TAG, "addStarContacter->jsonObj is null");
			response.errorCode = 173;
		}
		
		return response;
	}
	
	/**
	 * The two shorter overloads fill the missing detailInfo and needCheckVisable arguments with 0.
	 */
	public ReturnMessage getContacterStatusList(int[] userIds) {
		return getContacterStatusList(userIds, 0);
	}

	public ReturnMessage getContacterStatusList(int[] userIds, int detailInfo) {
		return getContacterStatusList(userIds, detailInfo, 0);
	}

	/**
	 * Ids of zero or below are filtered out by the builder. A null or empty array sends the
	 * request with no parameters at all.
	 */
	public ReturnMessage getContacterStatusList(int[] userIds, int detailInfo, int needCheckVisable){
		ReturnMessage response = new ReturnMessage();
		List<NameValuePair> params = this.params.buildUserDetailParams(userIds, detailInfo, needCheckVisable);
		FormRequest request = new FormRequest(Constants2.getUccUrl("/user/profile", true), params, "GET");
		JSONObject jsonObj = executor.sendRequest(request);
		if (jsonObj != null) {
			try {
				response.errorCode = jsonObj.getInt("code");
				if (response.errorCode == 0) {
					response.body = parser.parseContacterList(jsonObj);
				}
			} catch (Exception e) {
				response.errorCode = 174;
				LogUtil.error(TAG, "requestContacterStatusList->json exception", e);
			}
		} else {
			LogUtil.error(TAG, "requestContacterStatusList->response of jsonObj is null!");
			response.errorCode = 173;
		}

		return response;
	}

	/**
	 * The data string is sent exactly as given. Only JSONException is caught, so other exceptions
	 * from the parser reach the caller.
	 */
	public ReturnMessage updateTagValues(String data) {
		ReturnMessage response = new ReturnMessage();
		List<NameValuePair> params = new ArrayList<NameValuePair>(1);
		params.add(new NameValuePair("data", data));
		FormRequest request = new FormRequest(Constants2.getUccUrl("/tag/batchvalue", true), params, "POST");
		JSONObject jsonObj = executor.sendRequest(request);
		if(jsonObj != null){
			try {
				response.errorCode = jsonObj.getInt("code");
				if (response.isSuccess()) {
					response.body = parser.parseHighLevelTags(jsonObj);
				}
			} catch (JSONException e) {
				response.errorCode = 174;
			}
		}else {
			response.errorCode = 173;
		}

		return response;
	}
	
	/**
	 * target_user_id, page and count are sent unchecked, so the caller owns their ranges.
	 */
	public ReturnMessage getColleagueList(int targetUserId, int page, int count) {
		ReturnMessage response = new ReturnMessage();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("target_user_id", String.valueOf(targetUserId)));
		params.add(new NameValuePair("page", String.valueOf(page)));
		params.add(new NameValuePair("count", String.valueOf(count)));

		FormRequest request = new FormRequest(Constants2.getUccUrl("/user/colleague", true), params, "GET");
		JSONObject jsonObj = executor.sendRequest(request);
		if (jsonObj != null) {
			try {
				response.errorCode = jsonObj.getInt("code");
				if (response.isSuccess()) {
					response.body = parser.parseWorkMateResponse(jsonObj);
				}
			} catch (JSONException e) {
				response.errorCode = 174;
				LogUtil.error(TAG, "requestWorkmateList--->json exception", e);
			}
		} else {
			LogUtil.error(TAG, "requestOrganizationList->response of jsonObj is null!");
			response.errorCode = 173;
		}
		return response;
	}
	
	/**
	 * needTree is not sent to the server; it only steers parseOrgInfo. customer_code comes from
	 * the session user and is left out when no user is stored, while version is fixed at 2.
	 */
	public ReturnMessage getOrganizationList(long parentOrgId, boolean needTree, int filterType, int flag) {
		ReturnMessage response = new ReturnMessage();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("org_id",  String.valueOf(parentOrgId)));
		UserInfo user = SessionManager3.getInstance().getUserInfo();
		if(user != null){
			params.add(new NameValuePair("customer_code", String.valueOf(user.customCode)));
		}
		
		params.add(new NameValuePair("filter_type", filterType + ""));
		params.add(new NameValuePair("version",String.valueOf(2)));
		
		// The key is written with a capital F, as the server receives it; the same spelling
		// appears in getOrganizationMembers.
		params.add(new NameValuePair("Flag",String.valueOf(flag)));

		FormRequest request = new FormRequest(Constants2.getUccUrl("/org/list", true), params, "GET");
		JSONObject jsonObj = executor.sendRequest(request);
		if (jsonObj != null) {
			try {
				response.errorCode = jsonObj.getInt("code");
				if (response.errorCode == 0) {
					response.body = parser.parseOrgInfo(jsonObj, needTree);
				}
			} catch (JSONException e) {
				response.errorCode = 174;
				LogUtil.error(TAG, "requestOrganizationList->json exception", e);
			}
		} else {
			LogUtil.error(TAG, "requestOrganizationList->response of jsonObj is null!");
			response.errorCode = 173;
		}

		return response;
	}
	
	public ReturnMessage getOrganizationMembers(long orgId, int flag, int version, int showTotalNum) {
		ReturnMessage response = new ReturnMessage();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("org_id", String.valueOf(orgId)));
		params.add(new NameValuePair("limit_count", String.valueOf(flag)));
		params.add(new NameValuePair("filter_type", String.valueOf(version)));
		params.add(new NameValuePair("Flag", String.valueOf(showTotalNum)));
		FormRequest request = new FormRequest(Constants2.getUccUrl("/org/allMembers", true), params, "GET");
		JSONObject jsonObj = executor.sendRequest(request);
		if (jsonObj != null) {
			try {
				response.errorCode = jsonObj.getInt("code");
				if (response.errorCode == 0) {
					// Only JSONException is caught here, so any other exception thrown by
					// parseStaffUserIds reaches the caller.
					response.body = parser.parseStaffUserIds(jsonObj);
				}
			} catch (JSONException e) {
				response.errorCode = 174;
				LogUtil.error(TAG, "requestStaffUserIds->json exception", e);
			}
		} else {
			LogUtil.error(TAG, "requestStaffUserIds->response of jsonObj is null!");
			response.errorCode = 173;
		}

		return response;
	}
	
	public ReturnMessage getEcologyList(long orgID, int page) {
		ReturnMessage response = new ReturnMessage();
		List<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new NameValuePair("org_id", String.valueOf(orgID)));
		// Paging is sent only for a positive orgID, with a fixed page size of 20. For example,
		// orgID 0 with page 3 sends only org_id=0.
		if(orgID > 0){
			params.add(new NameValuePair("page", String.valueOf(page)));
			params.add(new NameValuePair("count", String.valueOf(20)));
		}
		
		FormRequest request = new FormRequest(Constants2.getUccUrl("/org/ecology", true), params, "GET");
		JSONObject jsonObj = executor.sendRequest(request);
		if (jsonObj != null) {
			try {
				response.errorCode = jsonObj.getInt("code");
				if (response.errorCode == 0) {
					response.body = parser.parseEcosystemList(jsonObj);
				}
			} catch (JSONException e) {
				response.errorCode = 174;
				LogUtil.error(TAG, "requestOrganizationList->json exception", e);
			}
		} else {
			LogUtil.error(TAG, "requestOrganizationList->response of jsonObj is null!");
			response.errorCode = 173;
		}

		return response;
	}
	
	/**
	 * Mirror of removeStarContacter against /contact/add; only the code field is read, and body
	 * stays unset.
	 */
	public ReturnMessage addStarContacter(int specialUserID){
		ReturnMessage response = new ReturnMessage();
		List<NameValuePair> params = new ArrayList<NameValuePair>(1);
		params.add(new NameValuePair("contact_id", String.valueOf(specialUserID)));
		FormRequest request = new FormRequest(Constants2.getUccUrl("/contact/add", true), params, "POST");
		JSONObject jsonObj = executor.sendRequest(request);
		if(jsonObj != null){
			try {
				response.errorCode = jsonObj.getInt("code");
			} catch (JSONException e) {
				LogUtil.error(TAG, "addStarContacter->json exception", e);
				response.errorCode = 174;
			}
		}else {
			LogUtil.error(TAG, "addStarContacter->jsonObj is null");
			response.errorCode = 173;
		}
		
		return response;
	}
	
	/**
	 * jsonData is passed through unchanged under the data key, and a successful reply is parsed
	 * into member contacters.
	 */
	public ReturnMessage getTagMembers(String jsonData) {
		ReturnMessage response = new ReturnMessage();
		List<NameValuePair> params = new ArrayList<NameValuePair>(1);
		params.add(new NameValuePair("data", jsonData));
		FormRequest request = new FormRequest(Constants2.getUccUrl("/tag/members", true), params, "POST");
		JSONObject jsonObj = executor.sendRequest(request);
		if(jsonObj != null){
			try {
				response.errorCode = jsonObj.getInt("code");
				if (response.isSuccess()) {
					response.body = parser.parseMemberContacters(jsonObj);
				}
			} catch (JSONException e) {
				response.errorCode = 174;
			}
		}else {
			response.errorCode = 173;
		}

		return response;
	}
	
	public ReturnMessage updateGroupTag(int groupID, String tagData, List<Contacter> memberList){
		ReturnMessage response = new ReturnMessage();
		List<NameValuePair> params = this.params.buildGroupUpdateParams(groupID, tagData, memberList);
		FormRequest request = new FormRequest(Constants2.getUccUrl("/group/tagupdate", true), params, "POST");
		JSONObject jsonObj = executor.sendRequest(request);
		if(jsonObj != null){
			try {
				response.errorCode = jsonObj.getInt("code");
				if (response.isSuccess()) {
					// The group is parsed before it is saved, so a JSONException from
					// parseGroupInfo leaves the session copy untouched and yields 174.
					Discussion group = parser.parseGroupInfo(jsonObj);
					response.body = group;
					SessionManager2.getInstance().saveDiscussion(group);
				}
			} catch (JSONException e) {
				response.errorCode = 174;
			}
		}else {
			response.errorCode = 173;
		}

		return response;
	}

    /**
     * Uploads to the contact service with force_upload=1. Entries whose primary phone and email
     * are both empty are skipped, and a null phone or email is sent as "". For example, a contact
     * with only an email gets mobile "".
     */
    public ReturnMessage uploadPhoneContacts(List<PhoneContacter> phoneContacters){
        ReturnMessage response = new ReturnMessage();

        JSONObject json = new JSONObject();
        try {
            json.put("force_upload", 1);
            JSONArray jsonArray = new JSONArray();
            for (PhoneContacter phoneContacter : phoneContacters) {
                String primay = phoneContacter.getPrimaryPhone();
                String email = phoneContacter.getEmail();
                //string都为空的不上传
                if (TextUtils.isEmpty(primay) && TextUtils.isEmpty(email)) {
                    continue;
                }

                JSONObject obj = new JSONObject();
                obj.put("display_name", phoneContacter.getDisplayName());
                obj.put("mobile", primay == null ? "" : primay);
                obj.put("email", email == null ? "" : email);
                obj.put("name_pinyin", phoneContacter.getPinyin());
                jsonArray.put(obj);
            }
            json.put("data", jsonArray);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonRequest req = new JsonRequest(Constants2.getContactUrl("/contact/upload"), json, "POST");
        JSONObject jsonObj = executor.sendRequest(req);
        if (jsonObj != null) {
            try {
				response.errorCode = jsonObj.getInt("code");
            } catch (JSONException e) {
                response.errorCode = 174;
            }
        } else {
            response.errorCode = 173;
        }

        return response;
    }

	/**
	 * Unlike deleteContacter, this posts a null JSON body to the contact service's /contact/delete
	 * rather than the UCC endpoint. Only the reply code is returned.
	 */
	public ReturnMessage clearContacters() {
		ReturnMessage response = new ReturnMessage();

		JsonRequest req = new JsonRequest(Constants2.getContactUrl("/contact/delete"), null, "POST");
		JSONObject jsonObj = executor.sendRequest(req);
		if (jsonObj != null) {
			try {
				response.errorCode = jsonObj.getInt("code");
			} catch (JSONException e) {
				response.errorCode = 174;
			}
		} else {
			response.errorCode = 173;
		}

		return response;
	}
}
