/*
 * Singleton client that sends message-related HTTP requests through HttpSender and turns the
 * replies into ReturnMessage results. Each public method builds form parameters, most of them
 * through MessageRequestParams, and wraps them in a FormRequest for a URL from Constants2. It then
 * sends the request and reads the reply's "code" into errorCode. The methods follow one shared
 * pattern: a null reply gives 173, an exception while reading the reply gives 174, and otherwise
 * the server's code is used. requestAtMsgList and queryGroupMsgList also parse reply bodies
 * through MessageJsonParser, and queryCloudFaq parses its own.
 */
package com.sellelor.uc.api.message;

import com.sellelor.imlib.thrift.PresenceType;
import com.sellelor.uc.api.FormRequest;
import com.sellelor.uc.api.HttpSender;
import com.sellelor.uc.api.UcApi;
import com.sellelor.uc.base.common.CommonErrorHandler;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.TextHelper;
import com.sellelor.uc.biz.conf.CloudFaqBean;

import java.util.ArrayList;
import java.util.List;

import org.apache.james.mime4j.stream.NameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageService2 extends UcApi {
	private static final String TAG = "c";
	/**
	 * volatile is what makes the double-checked locking in getInstance correct: without it,
	 * another thread could see a reference to a partly constructed object.
	 */
	private static volatile MessageService2 instance;

	private HttpSender executor;
	private MessageJsonParser messageParser;
	private MessageRequestParams paramsBuilder;

	private MessageService2() {
		executor = HttpSender.getInstance();
		messageParser = new MessageJsonParser();
		paramsBuilder = new MessageRequestParams();
	}

	/**
	 * The first null check skips locking once the instance exists. The second check, inside the
	 * lock, stops two threads that both passed the first check from creating two instances.
	 */
	public static MessageService2 getInstance() {
		if (instance == null) {
			synchronized (MessageService2.class) {
				if (instance == null) {
					instance = new MessageService2();
				}
			}
		}
		return instance;
	}

	/*******************************
	 * 关于@消息 
	 ******************************/
	//获取@消息
	public ReturnMessage requestAtMsgList(
			int conversationId,
			int conversationType,
			int page,
			int pageSize) 
	{
		List<NameValuePair> params = paramsBuilder.buildAtListParams(conversationId, conversationType, page, pageSize);
		FormRequest request = new FormRequest(Constants2.getUccV2Url("/message/atmsglist"), params, "GET");
		JSONObject jsonObj = executor.sendRequest(request);

		ReturnMessage result = new ReturnMessage();
		if (jsonObj == null) {
			LogUtil.error(TAG, "requestAtMsglist->response of jsonObj is null!");
			result.errorCode = 173;
			return result;
		}

		try {
			result.errorCode = jsonObj.getInt("code");
			// A non-success server code is passed through normalizeErrorCode before it is
			// returned, so callers see the normalized value rather than the raw one.
			if (!result.isSuccess()) {
				result.errorCode = CommonErrorHandler.normalizeErrorCode(result.errorCode);
				return result;
			}
			// The parser builds its own ReturnMessage, so on success the result created above is
			// discarded.
			return messageParser.parseAtMessages(conversationId, conversationType, jsonObj);
		} catch (Exception e) {
			LogUtil.error(TAG, " requestAtMsglist-> json parse exception!");
			result.errorCode = 174;
		}
		return result;
	}
	
	//删除@消息
	public ReturnMessage deleteAtMessages(
			int conversationId,
			int conversationType,
			List<Long> seqList) 
	{
		ReturnMessage result = new ReturnMessage();
		// An empty seqList returns -1 at once, without sending a request.
		if(CollectionUtil.isEmpty(seqList)){
			result.errorCode = -1;
			return result;
		}
		FormRequest request = new FormRequest(Constants2.getUccV2Url("/message/atmsgdel"), 
				paramsBuilder.buildAtDeleteParams(conversationId, conversationType, seqList), "POST");
		JSONObject jsonObj = executor.sendRequest(request);

		if (jsonObj == null) {
			LogUtil.error(TAG, "requestAtMsglist->response of jsonObj is null!");
			result.errorCode = 173;
			return result;
		}
		try {
			result.errorCode = jsonObj.getInt("code");
		} catch (Exception e) {
			LogUtil.error(TAG, " requestAtMsglist-> json parse exception!");
			result.errorCode = 174;
		}
		return result;
	}
	
	//撤销消息
	public ReturnMessage revokeMessage(int fromId, int conversationId, long seq) {
		ReturnMessage ret = new ReturnMessage();
		// Arguments go in by position: fromId is sent as to_user_id, conversationId as type, and
		// seq as seq.
		FormRequest request = new FormRequest(Constants2.getUccV2Url("/message/revocation"), paramsBuilder.buildRevocationParams(fromId, conversationId, seq), "POST");
		JSONObject jsonObj = executor.sendRequest(request);
		if (jsonObj == null) {
			LogUtil.error(TAG, "revocationMsg->response of jsonObj is null!");
			ret.errorCode = 173;
			return ret;
		}

		try {
			ret.errorCode = jsonObj.getInt("code");
		} catch (Exception e) {
			LogUtil.error(TAG, " revocationMsg-> json parse exception!");
			ret.errorCode = 174;
		}
		return ret;
	}

	//会话置顶
	public ReturnMessage setTopSession(int conversationId, int conversationType, long confID) {
		ReturnMessage ret = new ReturnMessage();
		// setTopSession and cancelTopSession build the same parameters and differ only in the
		// endpoint path.
		FormRequest request = new FormRequest(Constants2.getUccV2Url("/message/sessiontop"), paramsBuilder.buildTopSessionParams(conversationId, conversationType, confID), "POST");
		JSONObject jsonObj = executor.sendRequest(request);
		if (jsonObj == null) {
			LogUtil.error(TAG, "topSession->response of jsonObj is null!");
			ret.errorCode = 173;
			return ret;
		}
		try {
			ret.errorCode = jsonObj.getInt("code");
		} catch (Exception e) {
			LogUtil.error(TAG, " topSession-> json parse exception!");
			ret.errorCode = 174;
		}
		return ret;
	}

	//取消置顶 状态
	public ReturnMessage cancelTopSession(int conversationId, int conversationType, long confID) {
		ReturnMessage ret = new ReturnMessage();
		FormRequest request = new FormRequest(Constants2.getUccV2Url("/message/sessionuntop"), paramsBuilder.buildTopSessionParams(conversationId, conversationType, confID), "POST");
		JSONObject jsonObj = executor.sendRequest(request);
		if (jsonObj == null) {
			LogUtil.error(TAG, "topSession->response of jsonObj is null!");
			ret.errorCode = 173;
			return ret;
		}
		try {
			ret.errorCode = jsonObj.getInt("code");
		} catch (Exception e) {
			LogUtil.error(TAG, " topSession-> json parse exception!");
			ret.errorCode = 174;
		}
		return ret;
	}

	/*******************************
	 * 关于广播助手
	 ******************************/
	//发送群消息
	public ReturnMessage sendBcAssistantMessage(int localid, int[] ids, String msgContent) {
		ReturnMessage rm = new ReturnMessage();
		List<NameValuePair> params = new ArrayList<NameValuePair>(3);
		params.add(new NameValuePair("local_id", localid + ""));
		// Recipients are wrapped as an object in the "to" field. For example, ids {3, 7} become
		// {"toprivate_ids":[3,7]}. A JSONException while building this returns 173 before anything
		// is sent, the same code used for a missing reply. ids must not be null.
		JSONArray userArray = new JSONArray();
		for (int userid : ids) {
			userArray.put(userid);
		}
		JSONObject jsonObj = new JSONObject();
		try {
			jsonObj.put("toprivate_ids", userArray);
		} catch (JSONException e) {
			e.printStackTrace();
			rm.errorCode = 173;
			return rm;
		}

		params.add(new NameValuePair("to", jsonObj.toString()));
		params.add(new NameValuePair("message", msgContent));
		FormRequest request = new FormRequest(Constants2.getUccUrl("/message/bcassistant/send", true), params, "POST");
		JSONObject jsonResponse = executor.sendRequest(request);
		if (jsonResponse == null) {
			LogUtil.error(TAG, "sendGroupMsg->response of jsonObj is null!");
			rm.errorCode = 173;
			return rm;
		}

		try {
			rm.errorCode = jsonResponse.getInt("code");
		} catch (Exception e) {
			LogUtil.error(TAG, " sendGroupMsg-> json parse exception!");
			rm.errorCode = 174;
		}
		return rm;
	}

	//查询群消息列表
	public ReturnMessage queryGroupMsgList(int count, long startTime, long endTime) {
		ReturnMessage rm = new ReturnMessage();
		List<NameValuePair> params = new ArrayList<NameValuePair>(3);
		params.add(new NameValuePair("count", count + ""));
		params.add(new NameValuePair("start_time", startTime + ""));
		params.add(new NameValuePair("end_time", endTime + ""));
		FormRequest request = new FormRequest(Constants2.getUccUrl("/message/bcassistant/content", true), params, "GET");
		JSONObject jsonObj = executor.sendRequest(request);
		if (jsonObj == null) {
			LogUtil.error(TAG, "queryGroupMsgList->response of jsonObj is null!");
			rm.errorCode = 173;
			return rm;
		}
		try {
			rm.errorCode = jsonObj.getInt("code");
			// The body is parsed only when the code is a success. If any message fails to parse,
			// errorCode is overwritten with 174, even though a success code was already stored.
			if(rm.isSuccess())
				rm.body = messageParser.parseMessageList(jsonObj);
		} catch (Exception e) {
			LogUtil.error(TAG, " queryGroupMsgList-> json parse exception!");
			rm.errorCode = 174;
		}
		return rm;
	}

	//删除群消息
	public ReturnMessage clearGroupMsgs(long[] msgIds) {
		ReturnMessage rm = new ReturnMessage();
		JSONArray jsonArray = new JSONArray();
		// A null msgIds array still sends a request, with seq_list set to "[]".
		if(msgIds != null){
			for (long id : msgIds) {
				jsonArray.put(id);
			}
		}
		List<NameValuePair> params = new ArrayList<NameValuePair>(1);
		params.add(new NameValuePair("seq_list", jsonArray.toString()));
		FormRequest request = new FormRequest(Constants2.getUccUrl("/message/bcassistant/clear", true), params, "POST");
		JSONObject jsonObj = executor.sendRequest(request);
		if (jsonObj == null) {
			LogUtil.error(TAG, "queryGroupMsgList->response of jsonObj is null!");
			rm.errorCode = 173;
			return rm;
		}
		try {
			rm.errorCode = jsonObj.getInt("code");
		} catch (Exception e) {
			LogUtil.error(TAG, " queryGroupMsgList-> json parse exception!");
			rm.errorCode = 174;
		}
		return rm;
	}
	
	//设置呈现状态
	public ReturnMessage setPresenceStatus(PresenceType status) {
		ReturnMessage rm = new ReturnMessage();
		// The status is sent as the numeric value returned by PresenceType.getValue().
		FormRequest request = new FormRequest(Constants2.getPresenceUrl("/presence/set"), paramsBuilder.buildPresenceParams(status.getValue()), "POST");
		JSONObject jsonObj = executor.sendRequest(request);
		if (jsonObj == null) {
			LogUtil.error(TAG, "setStatus->response of jsonObj is null!");
			rm.errorCode = 173;
			return rm;
		}

		try {
			rm.errorCode = jsonObj.getInt("code");
		} catch (Exception e) {
			LogUtil.error(TAG, " setStatus-> json parse exception!" + e.getMessage());
			rm.errorCode = 174;
		}
		return rm;
	}
	
	//获取云帮助信息
	public ReturnMessage queryCloudFaq(String question) {
		ReturnMessage rm = new ReturnMessage();
		FormRequest request = new FormRequest(Constants2.getUccUrl("/cloud/faq", true), paramsBuilder.buildFaqParams(question), "POST");
		JSONObject json = executor.sendRequest(request);

		if (json == null) {
			LogUtil.error(TAG, "getCloudQMsgToConference->response json is null");
			rm.errorCode = 173;
		} else {
			try {
				// Each element of "data" is a string that holds JSON, so it is parsed a second
				// time. Every pass through the loop overwrites rm.body and rm.errorCode, so the
				// result holds the last element's outcome. An empty array leaves errorCode unset
				// and never reads "code". A missing "data" makes optJSONArray return null, which
				// fails at length() and ends in the outer catch with 174.
				JSONArray array = json.optJSONArray("data");
				for (int i = 0; i < array.length(); i++) {
					String faqs = (String) array.get(i);
					JSONObject json2 = new JSONObject(faqs);
					try {
						CloudFaqBean faqBean = new CloudFaqBean();
						faqBean.duration = json2.optInt("duration");
						faqBean.locale = json2.optString("locale");
						faqBean.createTime = json2.optLong("start_time");
						faqBean.content = json2.optString("subject");

						String personages = json2.optString("personage");
						// The personage string is split on commas, brackets and runs of
						// whitespace. For example, "[12, 34]" splits to "", "12", "", "34"; the
						// blank pieces are skipped, which leaves tags 12 and 34. A piece that is
						// not numeric throws NumberFormatException, which the inner catch turns
						// into 174.
						String reg = ",|\\[|\\]|\\s+";
						String[] pages_array = personages.split(reg);
						for (int m = 0; m < pages_array.length; m++) {
							if(!TextHelper.isNullOrBlank(pages_array[m]))
								faqBean.tagIds.add(Integer.valueOf(pages_array[m]));
						}
						// Because the inner catch handles each element on its own, the loop keeps
						// going after a failure, and a later element can replace a 174 with the
						// server's code.
						rm.errorCode = json.getInt("code");
						rm.body = faqBean;
					} catch (Exception e) {
						LogUtil.error(TAG, "getCloudQMsgToConference jsonParse err: " + e.getMessage());
						rm.errorCode = 174;
					}
				}
			} catch (Exception e) {
				LogUtil.error(TAG, "getCloudQMsgToConference jsonParse err2: " + e.getMessage());
				rm.errorCode = 174;
			}
		}
		return rm;
	}
}
