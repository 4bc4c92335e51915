/*
 * Turns JSON replies from the message API into in-memory message objects. parseMessageList walks
 * the "data" array and hands each element to parseMessage, which copies the header fields,
 * rebuilds the priority byte, reads the @ user list and decodes the Base64 "content" into a thrift
 * body before passing it to MessageContentParser. parseAtMessages builds lighter AtMessage records
 * and wraps them in a ReturnMessage. A missing required key raises JSONException to the caller;
 * nothing here catches it.
 */
package com.sellelor.uc.api.message;

import android.util.Base64;

import com.sellelor.imlib.msg.MessageCodec;
import com.sellelor.imlib.msg.MessageContentParser;
import com.sellelor.imlib.thrift.JID;
import com.sellelor.imlib.thrift.PriType;
import com.sellelor.imlib.thrift.UcMessageBody;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.biz.msgmgr.AtMessage;
import com.sellelor.uc.biz.msgmgr.Message;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageJsonParser {
	private Message parseMessage(JSONObject jsonMsg) throws JSONException {
		Message msg = new Message();
		msg.id = jsonMsg.getInt("id");
		msg.seq = jsonMsg.getLong("seq");

		msg.from = new JID();
		msg.to = new JID();
		msg.from.userID = jsonMsg.getInt("from_user_id");
		msg.from.siteID = jsonMsg.getInt("from_site_id");
		msg.from.resID = jsonMsg.getInt("from_res_id");

		msg.to.userID = jsonMsg.getInt("to_user_id");
		msg.to.siteID = jsonMsg.getInt("to_site_id");
		msg.to.resID = jsonMsg.getInt("to_res_id");

		msg.appId = (short) jsonMsg.getInt("app_id");
		msg.conversation = jsonMsg.getInt("conversation");
		msg.protocolId = (short) jsonMsg.getInt("protocol_id");
		msg.protocolType = (byte) jsonMsg.getInt("protocol_type");
		msg.downloadUrl = jsonMsg.optString("topindex");
		msg.serviceId = jsonMsg.optLong("service_id");

		// When "pri" is present it is used as is; otherwise is_group goes into the high nibble and
		// content_type into the low bits. For example, is_group 1 and content_type 2 give (1 << 4)
		// | 2 = 18. The byte cast keeps only the low 8 bits.
		if (jsonMsg.has("pri")) {
			msg.pri = (byte) jsonMsg.optInt("pri");
		} else {
			int pri = jsonMsg.optInt("is_group", 0) << 4;
			msg.pri = (byte) (pri | jsonMsg.optInt("content_type", PriType.thrift_type.getValue()));
		}

		msg.controlPri = (byte) jsonMsg.optInt("controlPri");
		msg.channelPri = (short) jsonMsg.optInt("channelPri");
		msg.timestamp = jsonMsg.getLong("timestamp");

		//parse @user id list
		String users = jsonMsg.getString("broadcast_users");
		// "broadcast_users" is read as a string and then parsed a second time as a JSON array.
		// Each entry becomes a JID with site and resource set to 0. An empty array gives an empty
		// list.
		JSONArray array = new JSONArray(users);
		List<JID> atList = new ArrayList<JID>(array.length());
		for (int j = 0; j < array.length(); j++) {
			JID userId = new JID();
			userId.setUserID(array.getInt(j));
			userId.setSiteID(0);
			userId.setResID(0);
			atList.add(userId);
		}
		msg.groupAtUsers = atList;

		byte[] bodyPacket = Base64.decode(jsonMsg.getString("content"), Base64.DEFAULT);
		UcMessageBody msgBody = new UcMessageBody();
		// A body that fails to deserialize keeps the message but marks it invalid instead of
		// dropping it, so the list still holds one entry for each JSON element.
		boolean isValid = MessageCodec.deserialize(msgBody, bodyPacket);
		if (isValid) {
			MessageContentParser.parseContent(msg, msgBody, bodyPacket);
		} else {
			msg.valid = false;
		}
		int isRead = jsonMsg.optInt("is_read");
		// When is_read is missing or 0, state is fixed at 3. Any other value hands the state to
		// updateSendStateByContent.
		if (isRead == 0) {
			msg.state = 3;
		} else {
			msg.updateSendStateByContent();
		}

		// The -1 default separates a missing key, which leaves unReadCount unchanged, from a real
		// 0 sent by the server, which is copied.
		int unreadCount = jsonMsg.optInt("unread_user_count", -1);
		if (unreadCount >= 0) {
			msg.unReadCount = unreadCount;
		}

		return msg;
	}
	
	/**
	 * An empty "data" array gives errorCode 0 and no body. Otherwise body holds one AtMessage for
	 * each element, in order. Only the sender's user id and seq come from the JSON; the
	 * conversation id and type come from the caller.
	 */
	ReturnMessage parseAtMessages(int conversationId, int conversationType, JSONObject jsonObj) throws JSONException {
		JSONArray msgArray = jsonObj.getJSONArray("data");
		List<AtMessage> messages = new ArrayList<AtMessage>();
		ReturnMessage rm = new ReturnMessage();
		
		if (msgArray == null || msgArray.length() == 0) {
			rm.errorCode = 0;
		} else {
			for (int i = 0; i < msgArray.length(); i++) {
				JSONObject msgJson = msgArray.getJSONObject(i);

				AtMessage atMsg = new AtMessage();
				atMsg.conversationType = conversationType;
				// the caller passes the chat's id: the rows are kept under it, with the sender as from_id
				atMsg.conversationId = conversationId;
				atMsg.sender = new com.sellelor.uc.biz.contact.Contacter();
				atMsg.sender.userID = msgJson.getInt("sender");
				atMsg.msgId = msgJson.getLong("seq");

				messages.add(atMsg);
			}
			rm.body = messages;
		}
		return rm;
	}
	
	/**
	 * Builds one Message for each element, in order. A JSONException on any single element aborts
	 * the whole list.
	 */
	List<Message> parseMessageList(JSONObject jsonObj) throws JSONException {
		JSONArray array = jsonObj.getJSONArray("data");
		List<Message> messages = new ArrayList<Message>(array.length());
		for (int i = 0; i < array.length(); i++) {
			JSONObject jsonMsg = array.getJSONObject(i);
			Message message = parseMessage(jsonMsg);
			messages.add(message);
		}
		return messages;
	}
}
