/*
 * Builds outgoing cloud-file messages for a chat session. build fills a new Message with a
 * generated id, the current time, addressing copied from the session, and fixed control and
 * channel priorities. It then compares session.type against four conversation constants to choose
 * the protocol type, protocol id, priority flags and CLOUD_FILE body field. A caller may pass an
 * Integer as the first extra argument to replace the default CloudFileCreate protocol id. The one
 * shared instance comes from getInstance through a lazily loaded holder class.
 */
package com.sellelor.uc.message.builder;

import com.sellelor.imlib.thrift.ChatMessageId;
import com.sellelor.imlib.thrift.ChatMessageType;
import com.sellelor.imlib.thrift.CloudFileMessageId;
import com.sellelor.imlib.thrift.ClusterMessageId;
import com.sellelor.imlib.thrift.GroupMessageId;
import com.sellelor.imlib.thrift.UcMessageBody;
import com.sellelor.uc.activity.chat.ChatSession;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.biz.msgmgr.Message;

public class CloudFileMessageBuilder implements MessageBuilder2 {

	public static CloudFileMessageBuilder getInstance() {
		return CloudFileMessageBuilder.Holder.INSTANCE;
	}

	@Override
	public Message build(ChatSession session, Object mediaContent, Object... otherContent) {
		Message message = new Message();
		message.id = DateTimeUtil.generateId();
		message.timestamp = System.currentTimeMillis();
		// appId takes the bits of session.type above the low 16; for example a type of 0x00030005
		// shifted right by 16 gives 3.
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

		// An Integer as first extra argument overrides the protocol id
		if(otherContent != null && otherContent.length > 0 && otherContent[0] instanceof Integer){
			// shortValue keeps only the low 16 bits, so 70000 becomes 4464; a zero or negative
			// result is treated below as no override.
			message.protocolId = ((Integer) otherContent[0]).shortValue();
		}
		
		if (session.type == Constants2.chatNormalType) {
			message.protocolType = (byte) ChatMessageType.NormalChat.getValue();
			boolean[] pri = new boolean[] {true, false, false, false, false};
			message.pri = MessageHelper.packBooleans(pri);
			// Only a positive protocolId survives here; otherwise the CloudFileCreate id of this
			// conversation's id family is used, so passing Integer 0 gives the same id as passing
			// nothing.
			if(message.protocolId <= 0){
				message.protocolId = (short) ChatMessageId.CloudFileCreate.getValue();
			}
			message.content = mediaContent;
			message.contentFieldId = UcMessageBody._Fields.CLOUD_FILE.getThriftFieldId();
		} else if (session.type == Constants2.chatDiscussionType) {
			message.protocolType = (byte) ChatMessageType.DiscussionChat.getValue();
			if(message.protocolId <= 0){
				message.protocolId = (short) GroupMessageId.CloudFileCreate.getValue();
			}
			boolean[] pri = new boolean[] {true, false, false, false, true};
			message.pri = MessageHelper.packBooleans(pri);
			message.content = mediaContent;
			message.contentFieldId = UcMessageBody._Fields.CLOUD_FILE.getThriftFieldId();
		} else if (session.type == Constants2.chatGroupType) {
			message.protocolType = (byte) ChatMessageType.GroupChat.getValue();
			if(message.protocolId <= 0){
				message.protocolId = (short) ClusterMessageId.CloudFileCreate.getValue();
			}
			boolean[] pri = new boolean[] {true, false, false, false, true};
			message.pri = MessageHelper.packBooleans(pri);
			message.content = mediaContent;
			message.contentFieldId = UcMessageBody._Fields.CLOUD_FILE.getThriftFieldId();
		} else if (session.type == Constants2.chatCloudFileType) {
			message.protocolType = (byte) ChatMessageType.CloudFileChat.getValue();
			if(message.protocolId <= 0){
				message.protocolId = (short) CloudFileMessageId.CloudFileCreate.getValue();
			}
			boolean[] pri = new boolean[] {true, false, false, false, true};
			message.pri = MessageHelper.packBooleans(pri);
			message.content = mediaContent;
			message.contentFieldId = UcMessageBody._Fields.CLOUD_FILE.getThriftFieldId();
		}

		// When session.type matches none of the four constants, the message is returned with
		// protocol type, protocol id, priority flags and content not set by this method.
		return message;
	}

	/**
	 * Holder is loaded, and INSTANCE created, only when getInstance first reads it.
	 */
	private static class Holder {

		private static CloudFileMessageBuilder INSTANCE = new CloudFileMessageBuilder();
	}
}
