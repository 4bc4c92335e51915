/*
 * Builds the form parameter lists for the message endpoints. Each method returns a new list of
 * NameValuePair with every value turned into a string. The conversation-scoped builders send the
 * conversation id under "to_user_id" and its type under "type".
 */
package com.sellelor.uc.api.message;

import java.util.ArrayList;
import java.util.List;

import org.apache.james.mime4j.stream.NameValuePair;
import org.json.JSONArray;

public class MessageRequestParams {
	
	//获取@消息
	public List<NameValuePair> buildAtListParams(int conversationId, int conversationType, 
			int page, int pageSize) {
		// Pairs are added in this order: to_user_id, count, page, type. The capacity of 4 matches
		// that count.
		List<NameValuePair> params = new ArrayList<NameValuePair>(4);
		params.add(new NameValuePair("to_user_id", String.valueOf(conversationId)));
		params.add(new NameValuePair("count", String.valueOf(pageSize)));
		params.add(new NameValuePair("page", String.valueOf(page)));
		params.add(new NameValuePair("type", String.valueOf(conversationType)));
		return params;
	}
	
	//会话置顶、取消置顶
	public List<NameValuePair> buildTopSessionParams(int conversationId, int conversationType, long confID) {
		List<NameValuePair> params = new ArrayList<NameValuePair>(2);
		params.add(new NameValuePair("to_user_id", String.valueOf(conversationId)));
		params.add(new NameValuePair("type", String.valueOf(conversationType)));
		// A confID of 0 means no app_id pair is sent. For example, confID 0 gives two pairs and
		// confID 42 gives three, so the list grows past its initial capacity of 2.
		if(confID != 0)
			params.add(new NameValuePair("app_id", String.valueOf(confID)));
		return params;
	}
	
	//删除@消息
	public List<NameValuePair> buildAtDeleteParams(int conversationId, int conversationType, List<Long> seqList) {
		List<NameValuePair> params = new ArrayList<NameValuePair>(3);
		params.add(new NameValuePair("to_user_id", String.valueOf(conversationId)));
		params.add(new NameValuePair("type", String.valueOf(conversationType)));
		// The seq values are sent as one JSON array string in "data"; for example, [5, 9] becomes
		// "[5,9]". An empty list sends "[]". seqList itself must not be null, and a null element
		// would fail at longValue().
		JSONArray array = new JSONArray();
		for(int i=0;i<seqList.size();i++){
			array.put(seqList.get(i).longValue());
		}
		params.add(new NameValuePair("data", array.toString()));
		return params;
	}
	
	//撤回消息
	public List<NameValuePair> buildRevocationParams(int conversationId, int conversationType, long seq) {
		List<NameValuePair> params = new ArrayList<NameValuePair>(3);
		params.add(new NameValuePair("to_user_id", String.valueOf(conversationId)));
		params.add(new NameValuePair("type", String.valueOf(conversationType)));
		params.add(new NameValuePair("seq", String.valueOf(seq)));
		return params;
	}
	
	//设置某种在线状态
	public List<NameValuePair> buildPresenceParams(int status) {
		List<NameValuePair> params = new ArrayList<NameValuePair>(1);
		params.add(new NameValuePair("status", String.valueOf(status)));
		return params;
	}
	
	//云帮助问题参数
	public List<NameValuePair> buildFaqParams(String question) {
		List<NameValuePair> params = new ArrayList<NameValuePair>(1);
		// The question is passed through unchanged, without trimming or escaping.
		params.add(new NameValuePair("question", question));
		return params;
	}
}
