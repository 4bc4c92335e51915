/*
 * Builds code-snippet messages. build fills a new Message with a generated id, the current time,
 * session addressing and fixed control and channel priorities. It then picks the protocol type,
 * the CodeCreate protocol id of the matching id family and the CODE_CREATE body field for
 * one-to-one, discussion or group sessions. The content object is stored as given, without a type
 * check, and the extra arguments are ignored.
 */
package com.sellelor.uc.message.builder;

import com.sellelor.imlib.thrift.ChatMessageId;
import com.sellelor.imlib.thrift.ChatMessageType;
import com.sellelor.imlib.thrift.ClusterMessageId;
import com.sellelor.imlib.thrift.GroupMessageId;
import com.sellelor.imlib.thrift.UcMessageBody;
import com.sellelor.uc.activity.chat.ChatSession;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.biz.msgmgr.Message;

public class CodeMessageBuilder implements MessageBuilder2 {

	public static CodeMessageBuilder getInstance() {
		return Holder.INSTANCE;
	}

	@Override
	public Message build(ChatSession session, Object content, Object... obj) {
		Message message = new Message();
		message.id = DateTimeUtil.generateId();
		message.timestamp = System.currentTimeMillis();
		// Same high-16-bit extraction as in the other builders: a type of 0x00010002 gives appId
		// 1.
		message.appId = (short) (session.type >> 16);
		message.from = session.localJid;
		message.to = session.toJid;
		message.conversation = session.conversation;
		message.version = 256;
		message.state = 0;
		// Build control priority
		message.controlPri = MessageHelper.packControlPriority(true, true, true, true);
		// Set channel
		message.channelPri = MessageHelper.packChannelPriority(true, false, false, false, false);

		// Only one-to-one chat uses false as the last priority flag; the discussion and group
		// branches set it true. Other session types fall through with protocol fields and content
		// left unset.
		if (session.type == Constants2.chatNormalType) {
			message.protocolType = (byte) ChatMessageType.NormalChat.getValue();
			message.protocolId = (short) ChatMessageId.CodeCreate.getValue();
			boolean[] pri = new boolean[] {true, false, false, false, false};
			message.pri = MessageHelper.packBooleans(pri);
			message.content = content;
			message.contentFieldId = UcMessageBody._Fields.CODE_CREATE.getThriftFieldId();
		} else if (session.type == Constants2.chatDiscussionType) {
			message.protocolType = (byte) ChatMessageType.DiscussionChat.getValue();
			message.protocolId = (short) GroupMessageId.CodeCreate.getValue();
			boolean[] pri = new boolean[] {true, false, false, false, true};
			message.pri = MessageHelper.packBooleans(pri);
			message.content = content;
			message.contentFieldId = UcMessageBody._Fields.CODE_CREATE.getThriftFieldId();
		} else if (session.type == Constants2.chatGroupType) {
			message.protocolType = (byte) ChatMessageType.GroupChat.getValue();
			message.protocolId = (short) ClusterMessageId.CodeCreate.getValue();
			boolean[] pri = new boolean[] {true, false, false, false, true};
			message.pri = MessageHelper.packBooleans(pri);
			message.content = content;
			message.contentFieldId = UcMessageBody._Fields.CODE_CREATE.getThriftFieldId();
		}
		return message;
	}

	/**
	 * Lazy holder: INSTANCE is built on the first getInstance call.
	 */
	private static class Holder {

		private static final CodeMessageBuilder INSTANCE = new CodeMessageBuilder();
	}
}
