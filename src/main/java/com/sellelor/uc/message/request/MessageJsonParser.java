/*
 * Converts server JSON into Message objects, either one item or a whole "data" array. Each item
 * supplies sender and receiver ids, protocol fields, a timestamp and a Base64 content body. The
 * body is decoded, deserialized into a UcMessageBody and handed to MessageContentParser to fill in
 * the message content. Priority and read state are derived from the item's fields when they are
 * not given directly. A single shared instance is created lazily.
 */
package com.sellelor.uc.message.request;

import android.util.Base64;

import com.sellelor.imlib.msg.MessageCodec;
import com.sellelor.imlib.msg.MessageContentParser;
import com.sellelor.imlib.thrift.JID;
import com.sellelor.imlib.thrift.PriType;
import com.sellelor.imlib.thrift.TID;
import com.sellelor.imlib.thrift.UcMessageBody;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.biz.msgmgr.Message;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageJsonParser {
    private static final String tag = "b";

    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully constructed
     * parser to other threads.
     */
    private static volatile MessageJsonParser instance = null;

    private MessageJsonParser() {
    }

    public static MessageJsonParser getInstance() {
        if (instance == null) {
            synchronized (MessageJsonParser.class) {
                if (instance == null) {
                    instance = new MessageJsonParser();
                }
            }
        }
        return instance;
    }

    /**
     * A missing "data" array, or an element that is not an object, throws out of the whole call.
     * An item whose own fields fail to parse is logged and skipped, so the list can be shorter
     * than the array.
     */
    public List<Message> parseMsgList(JSONObject rootObj) throws JSONException {
        JSONArray dataArray = rootObj.getJSONArray("data");
        final int size = dataArray.length();
        List<Message> msgList = new ArrayList<Message>(size);
        Message msg = null;
        for (int i = 0; i < size; i++) {
            JSONObject item = dataArray.getJSONObject(i);
            try {
                msg = parseMessage(item);
                msgList.add(msg);
            } catch (JSONException e) {
                LogUtil.warn(tag, "parseMsgListResponse-> json exception: %s", e.getMessage());
            }
        }

        // Logs the array length, which exceeds the list size when items were skipped.
        LogUtil.info(tag, "parseMsgListResponse->size of msgList: %d", size);
        return msgList;
    }

    /**
     * Fields read with getInt or getLong are required and throw JSONException when missing; opt
     * reads default to 0, or "" for strings.
     */
    public Message parseMessage(JSONObject item) throws JSONException {
        Message msg = new Message();
        msg.id = item.getInt("id");
        msg.seq = item.getLong("seq");
        msg.from = new JID();
        msg.to = new JID();
        msg.from.userID = item.getInt("from_user_id");
        msg.from.siteID = item.getInt("from_site_id");
        msg.from.resID = item.getInt("from_res_id");
        msg.to.userID = item.getInt("to_user_id");
        msg.to.siteID = item.getInt("to_site_id");
        msg.to.resID = item.getInt("to_res_id");
        // Narrowing casts keep only the low bits, so values beyond short or byte range wrap.
        msg.appId = (short) item.getInt("app_id");
        msg.conversation = item.optInt("conversation");
        msg.protocolId = (short) item.getInt("protocol_id");
        msg.protocolType = (byte) item.getInt("protocol_type");
        msg.downloadUrl = item.optString("topindex");
        msg.serviceId = item.optLong("service_id");

        if (item.has("pri")) {
            msg.pri = (byte) item.optInt("pri");
        } else { // 没有pri时由is_group和content_type组合
            // Without "pri", the group flag goes in the high nibble and the content type in the
            // low bits: is_group 1 and content_type 2 give (1 << 4) | 2 = 18.
            msg.pri = (byte) ((item.optInt("is_group", 0) << 4) | item.optInt("content_type", PriType.thrift_type.getValue()));
        }
        msg.controlPri = (byte) item.optInt("controlPri");
        msg.channelPri = (short) item.optInt("channelPri");


        // Either key alone is enough to attach an empty TID as the topic.
        if (item.has("thread_type") || item.has("thread_id")) {
            final short threadType = (short) item.optInt("thread_type");
            final String threadId = item.optLong("thread_id") + "";
            msg.topicId = new TID(); // the thread struct of this protocol carries no fields
        }
        msg.timestamp = item.getLong("timestamp");

        // The value is a string containing JSON array text, so it is parsed a second time.
        if (item.has("groupat_users")) {
            final String persons = item.getString("groupat_users");
            msg.groupAtUsers = msg.parseGroupAtUsersArray(new JSONArray(persons));
        }
        final String content = item.getString("content");
        // Android's decoder throws IllegalArgumentException on malformed Base64; that is not a
        // JSONException, so parseMsgList's catch does not stop it.
        final byte[] bits = Base64.decode(content, Base64.DEFAULT);
        UcMessageBody ucBody = new UcMessageBody();
        boolean success = MessageCodec.deserialize(ucBody, bits);
        // A body that fails to deserialize still yields a returned message, flagged invalid, with
        // no parsed content.
        if (success) {
            MessageContentParser.parseContent(msg, ucBody, bits);
        } else {
            LogUtil.info(tag, "parseMessageFromJson->content parse failure of head: %s", msg);
            msg.valid = false;
        }
        // msgFlags keeps the raw is_read value. An unread item (0, also the default) gets state 3;
        // otherwise the state starts as is_read and may then be changed by
        // updateSendStateByContent.
        int isRead = item.optInt("is_read");
        msg.msgFlags = isRead;
        msg.state = (byte) isRead;
        if (isRead == 0) {
            msg.state = 3;
        } else
            msg.updateSendStateByContent();
        // -1 marks a missing count, which leaves unReadCount at whatever Message initialises it
        // to.
        int unreadCount = item.optInt("unread_user_count", -1);
        if (unreadCount >= 0) {
            msg.unReadCount = unreadCount;
        }
        return msg;
    }

}
