/*
 * Builds emoji messages for five conversation kinds. build rejects any content that is not an
 * EmojiContent by logging and returning null, then fills the common fields and selects the
 * protocol type, protocol id, priority flags, channel priority and body from session.type. Chat,
 * discussion, group and cloud-file sessions carry the EmojiContent directly under EMOJI. Meeting
 * sessions wrap it in a ConfChatContent sent under CONF_CHAT on a different channel priority.
 * Unmatched session types are logged and the partly filled message is still returned.
 */
package com.sellelor.uc.message.builder;

import com.sellelor.imlib.thrift.ChatMessageId;
import com.sellelor.imlib.thrift.ChatMessageType;
import com.sellelor.imlib.thrift.CloudFileMessageId;
import com.sellelor.imlib.thrift.ClusterMessageId;
import com.sellelor.imlib.thrift.ConfChatContent;
import com.sellelor.imlib.thrift.ConfChatMessageId;
import com.sellelor.imlib.thrift.ConfMessageType;
import com.sellelor.imlib.thrift.EmojiContent;
import com.sellelor.imlib.thrift.GroupMessageId;
import com.sellelor.imlib.thrift.UcMessageBody;
import com.sellelor.uc.activity.chat.ChatSession;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.biz.msgmgr.Message;

public class EmojiMessageBuilder implements MessageBuilder2 {

	public static EmojiMessageBuilder getInstance() {
		return Holder.INSTANCE;
	}

	@Override
	public Message build(ChatSession session, Object mediaContent, Object... otherContent) {
		Message message = null;
		// Null or wrongly typed content skips all building and leaves message null.
		if (mediaContent instanceof EmojiContent) {
			EmojiContent emojiContent = (EmojiContent) mediaContent;
			message = new Message();
			message.id = DateTimeUtil.generateId();
			message.timestamp = System.currentTimeMillis();
			
			// appId is the upper 16 bits of session.type, so 0x00040000 >> 16 gives 4.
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
				message.protocolId = (short) ChatMessageId.EmojiContent.getValue();
				// One-to-one chat is the only branch with false as the fifth priority flag.
				boolean[] pri = new boolean[] { true, false, false, false, false};
				message.pri = MessageHelper.packBooleans(pri);
				message.channelPri = MessageHelper.packChannelPriority(true, false, false, false, false);
				message.content = emojiContent;
				message.contentFieldId = UcMessageBody._Fields.EMOJI.getThriftFieldId();
			} else if (session.type == Constants2.chatDiscussionType) {
				message.protocolType = (byte) ChatMessageType.DiscussionChat.getValue();
				message.protocolId = (short) GroupMessageId.EmojiContent.getValue();
				boolean[] pri = new boolean[] { true, false, false, false, true};
				message.pri = MessageHelper.packBooleans(pri);
				message.channelPri = MessageHelper.packChannelPriority(true, false, false, false, false);
				message.content = emojiContent;
				message.contentFieldId = UcMessageBody._Fields.EMOJI.getThriftFieldId();
			} else if (session.type == Constants2.chatGroupType) {
				message.protocolType = (byte) ChatMessageType.GroupChat.getValue();
				message.protocolId = (short) ClusterMessageId.EmojiContent.getValue();
				boolean[] pri = new boolean[] { true, false, false, false, true};
				message.pri = MessageHelper.packBooleans(pri);
				message.channelPri = MessageHelper.packChannelPriority(true, false, false, false, false);
				message.content = emojiContent;
				message.contentFieldId = UcMessageBody._Fields.EMOJI.getThriftFieldId();
			} else if (session.type == Constants2.chatCloudFileType) {
				message.protocolType = (byte) ChatMessageType.CloudFileChat.getValue();
				message.protocolId = (short) CloudFileMessageId.EmojiContent.getValue();
				boolean[] pri = new boolean[] { true, false, false, false, true};
				message.pri = MessageHelper.packBooleans(pri);
				message.channelPri = MessageHelper.packChannelPriority(true, false, false, false, false);
				message.content = emojiContent;
				message.contentFieldId = UcMessageBody._Fields.EMOJI.getThriftFieldId();
			} else if (session.type == Constants2.meetingAppType) {
				message.protocolType = (byte) ConfMessageType.ConfChatMsg.getValue();
				message.protocolId = (short) ConfChatMessageId.EmojiMsg.getValue();
				boolean[] pri = new boolean[] { true, false, false, false, true};
				message.pri = MessageHelper.packBooleans(pri);
				// Meeting messages set the second channel flag instead of the first one used by
				// every other branch.
				message.channelPri = MessageHelper.packChannelPriority(false, true, false, false, false);
				// The conference body is keyed by session.confId, carries the emoji with its isset
				// flag marked explicitly, and takes its event id from session.getIntSessionId().
				ConfChatContent confChatContent = new ConfChatContent(session.confId);
				confChatContent.setEmoji(emojiContent);
				confChatContent.setEmojiIsSet(true);
				confChatContent.setEventId(session.getIntSessionId());
				message.content = confChatContent;
				message.contentFieldId = UcMessageBody._Fields.CONF_CHAT.getThriftFieldId();
			} else {
				// A non-null message still comes back from this path, without protocol fields,
				// channel priority or content.
				LogUtil.e("EmojiMessageBuilder", "build->Invalid conversationType %d", session.type);
			}
		} else {
			LogUtil.e("EmojiMessageBuilder", "build->Invalid media content: %s", mediaContent);
		}

		return message;
	}

	/**
	 * Lazy holder: INSTANCE is created when getInstance first touches Holder.
	 */
	private static class Holder {

		private static final EmojiMessageBuilder INSTANCE = new EmojiMessageBuilder();
	}
}
