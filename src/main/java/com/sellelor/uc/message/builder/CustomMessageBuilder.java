/*
 * Wraps a CustomContent in a one-to-one chat Message with the CustomContent protocol id and the
 * CUSTOM_CONTENT body field. build logs and returns null when the content is not a CustomContent,
 * and it ignores the extra arguments.
 */
package com.sellelor.uc.message.builder;

import com.sellelor.imlib.thrift.ChatMessageId;
import com.sellelor.imlib.thrift.ChatMessageType;
import com.sellelor.imlib.thrift.CustomContent;
import com.sellelor.imlib.thrift.UcMessageBody;
import com.sellelor.uc.activity.chat.ChatSession;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.biz.msgmgr.Message;

public class CustomMessageBuilder implements MessageBuilder2 {

	public static CustomMessageBuilder getInstance() {
		return CustomMessageBuilder.Holder.INSTANCE;
	}

	@Override
	public Message build(ChatSession session, Object otherContent, Object... goods) {
		Message message = null;
		// instanceof is false for null, so a null content also takes the error branch and leaves
		// message null.
		if (otherContent instanceof CustomContent) {
			CustomContent customContent = (CustomContent) otherContent;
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
				message.protocolId = (short) ChatMessageId.CustomContent.getValue();
				boolean[] pri = new boolean[] { true, false, false, false, false};
				message.pri = MessageHelper.packBooleans(pri);
				// Channel priority is set inside this branch, so a message built for any other
				// session type has none.
				message.channelPri = MessageHelper.packChannelPriority(true, false, false, false, false);
				message.content = customContent;
				message.contentFieldId = UcMessageBody._Fields.CUSTOM_CONTENT.getThriftFieldId();
			} else {
				// For any other session type the message has already been created and is still
				// returned, with id, addressing and control priority but no protocol fields or
				// content.
				LogUtil.e("CustomMessageBuilder", "build->Invalid conversationType %d", session.type);
			}
		} else {
			LogUtil.e("CustomMessageBuilder", "build->Invalid custom content: %s", otherContent);
		}

		return message;
	}

	private static class Holder {

		private static final CustomMessageBuilder INSTANCE = new CustomMessageBuilder();
	}
}
