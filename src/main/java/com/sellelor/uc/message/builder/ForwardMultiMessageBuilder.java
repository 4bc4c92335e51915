/*
 * Builds forward messages from a MessageForwardContent for one-to-one, discussion, group,
 * cloud-file and meeting sessions. Input that is not a MessageForwardContent is logged and yields
 * null. Otherwise the common fields are filled, and the session type selects the protocol type,
 * the MessageForward id from the matching id family, the priority flags, the channel priority and
 * the body. The four chat kinds use the REPORT body field, while meetings wrap the content in a
 * ConfChatContent under CONF_CHAT. Every branch except one-to-one copies an optional list from the
 * first extra argument into groupAtUsers.
 */
package com.sellelor.uc.message.builder;

import com.sellelor.imlib.thrift.ChatMessageId;
import com.sellelor.imlib.thrift.ChatMessageType;
import com.sellelor.imlib.thrift.CloudFileMessageId;
import com.sellelor.imlib.thrift.ClusterMessageId;
import com.sellelor.imlib.thrift.ConfChatContent;
import com.sellelor.imlib.thrift.ConfChatMessageId;
import com.sellelor.imlib.thrift.ConfMessageType;
import com.sellelor.imlib.thrift.GroupMessageId;
import com.sellelor.imlib.thrift.MessageForwardContent;
import com.sellelor.imlib.thrift.UcMessageBody;
import com.sellelor.uc.activity.chat.ChatSession;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.biz.msgmgr.Message;

import java.util.List;

public class ForwardMultiMessageBuilder implements MessageBuilder2 {

	public static ForwardMultiMessageBuilder getInstance() {
		return Holder.INSTANCE;
	}

	@Override
	public Message build(ChatSession session, Object mediaContent, Object... otherContent) {
		Message message = null;
		if (mediaContent instanceof MessageForwardContent) {
			MessageForwardContent emojiContent = (MessageForwardContent) mediaContent;
			message = new Message();
			message.id = DateTimeUtil.generateId();
			message.timestamp = System.currentTimeMillis();

			message.appId = (short) (session.type >> 16);
			message.from = session.localJid;
			message.to = session.toJid;
			message.conversation = session.conversation;
			message.version = 256;
			message.state = 0;

			// Build control priority
			message.controlPri = MessageHelper.packControlPriority(true, true, true, true);

			// Set message content type
			if (session.type == Constants2.chatNormalType) {
				message.protocolType = (byte) ChatMessageType.NormalChat.getValue();
				message.protocolId = (short) ChatMessageId.MessageForward.getValue();
				// Only the one-to-one branch sets the fifth priority flag false, and it never
				// reads the extra arguments.
				boolean[] pri = new boolean[] { true, false, false, false, false };
				message.pri = MessageHelper.packBooleans(pri);
				message.channelPri = MessageHelper.packChannelPriority(true, false, false, false, false);
				message.content = emojiContent;
				// In all four chat branches the forward content travels under the REPORT body
				// field id.
				message.contentFieldId = UcMessageBody._Fields.REPORT.getThriftFieldId();
			} else if (session.type == Constants2.chatDiscussionType) {
				message.protocolType = (byte) ChatMessageType.DiscussionChat.getValue();
				message.protocolId = (short) GroupMessageId.MessageForward.getValue();
				boolean[] pri = new boolean[] { true, false, false, false, true };
				message.pri = MessageHelper.packBooleans(pri);
				message.channelPri = MessageHelper.packChannelPriority(true, false, false, false, false);
				message.content = emojiContent;
				message.contentFieldId = UcMessageBody._Fields.REPORT.getThriftFieldId();
				// The first extra argument must be a List or null because it is cast without a
				// check. A list that CollectionUtil.isEmpty reports as empty leaves groupAtUsers
				// unset, and with no extra arguments the step is skipped.
				if (otherContent.length > 0) {
					List atUserList = (List) otherContent[0];
					if (!CollectionUtil.isEmpty(atUserList)) {
						message.groupAtUsers = atUserList;
					}
				}
			} else if (session.type == Constants2.chatGroupType) {
				message.protocolType = (byte) ChatMessageType.GroupChat.getValue();
				message.protocolId = (short) ClusterMessageId.MessageForward.getValue();
				boolean[] pri = new boolean[] { true, false, false, false, true };
				message.pri = MessageHelper.packBooleans(pri);
				message.channelPri = MessageHelper.packChannelPriority(true, false, false, false, false);
				message.content = emojiContent;
				message.contentFieldId = UcMessageBody._Fields.REPORT.getThriftFieldId();
				// Same optional list handling as the discussion branch, applied to group sessions.
				if (otherContent.length > 0) {
					List atUserList = (List) otherContent[0];
					if (!CollectionUtil.isEmpty(atUserList)) {
						message.groupAtUsers = atUserList;
					}
				}
			} else if (session.type == Constants2.chatCloudFileType) {
				message.protocolType = (byte) ChatMessageType.CloudFileChat.getValue();
				message.protocolId = (short) CloudFileMessageId.MessageForward.getValue();
				boolean[] pri = new boolean[] { true, false, false, false, true };
				message.pri = MessageHelper.packBooleans(pri);
				message.channelPri = MessageHelper.packChannelPriority(true, false, false, false, false);
				message.content = emojiContent;
				message.contentFieldId = UcMessageBody._Fields.REPORT.getThriftFieldId();
				if (otherContent.length > 0) {
					List atUserList = (List) otherContent[0];
					if (!CollectionUtil.isEmpty(atUserList)) {
						message.groupAtUsers = atUserList;
					}
				}
			} else if (session.type == Constants2.meetingAppType) {
				message.protocolType = (byte) ConfMessageType.ConfChatMsg.getValue();
				message.protocolId = (short) ConfChatMessageId.MessageForward.getValue();
				boolean[] pri = new boolean[] { true, false, false, false, true };
				message.pri = MessageHelper.packBooleans(pri);
				// Meetings set the second channel flag rather than the first. Their body is a
				// ConfChatContent keyed by session.confId, with the event id taken from
				// session.getIntSessionId().
				message.channelPri = MessageHelper.packChannelPriority(false, true, false, false, false);
				ConfChatContent confChatContent = new ConfChatContent(session.confId);
				confChatContent.setMessageForward(emojiContent);
				confChatContent.setEventId(session.getIntSessionId());
				message.content = confChatContent;
				message.contentFieldId = UcMessageBody._Fields.CONF_CHAT.getThriftFieldId();
				// Meeting messages also accept the list, so every branch except one-to-one can
				// carry groupAtUsers.
				if (otherContent.length > 0) {
					List atUserList = (List) otherContent[0];
					if (!CollectionUtil.isEmpty(atUserList)) {
						message.groupAtUsers = atUserList;
					}
				}
			} else {
				// An unmatched session type still returns the created message, without protocol
				// fields, content or channel priority.
				LogUtil.e("ForwardMultiMessageBuilder", "build->Invalid conversationType %d", session.type);
			}
		} else {
			LogUtil.e("ForwardMultiMessageBuilder", "build->Invalid media content: %s", mediaContent);
		}
		// The result is null only when the content type check failed.
		return message;
	}

	/**
	 * Lazy holder: the single instance is created the first time getInstance reads INSTANCE.
	 */
	private static class Holder {

		private static final ForwardMultiMessageBuilder INSTANCE = new ForwardMultiMessageBuilder();
	}

}
