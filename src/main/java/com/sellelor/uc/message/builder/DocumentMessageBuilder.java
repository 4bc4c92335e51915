/*
 * Builds document messages whose body form depends on the conversation. One-to-one chat sends a
 * DocumentContent under DOC_SEND with the DocumentSend id, while discussion and group chats send a
 * SummaryCreateContent under SUMMARY_CREATE with a SummaryCreate id. The two private converters
 * let the caller pass either content type, copying id, size, name, operator and download URL
 * across when the form differs. Common fields such as id, time, addressing and priorities are
 * filled first, as in the other builders.
 */
package com.sellelor.uc.message.builder;

import com.sellelor.imlib.thrift.ChatMessageId;
import com.sellelor.imlib.thrift.ChatMessageType;
import com.sellelor.imlib.thrift.ClusterMessageId;
import com.sellelor.imlib.thrift.DocumentContent;
import com.sellelor.imlib.thrift.GroupMessageId;
import com.sellelor.imlib.thrift.SummaryCreateContent;
import com.sellelor.imlib.thrift.UcMessageBody;
import com.sellelor.uc.activity.chat.ChatSession;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.biz.msgmgr.Message;

public class DocumentMessageBuilder implements MessageBuilder2 {

	public static DocumentMessageBuilder getInstance() {
		return Holder.INSTANCE;
	}

	@Override
	public Message build(ChatSession session, Object mediaContent, Object... otherContent) {
		Message message = new Message();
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
		// Set channel
		message.channelPri = MessageHelper.packChannelPriority(true, false, false, false, false);

		if (session.type == Constants2.chatNormalType) {
			message.protocolType = (byte) ChatMessageType.NormalChat.getValue();
			message.protocolId = (short) ChatMessageId.DocumentSend.getValue();
			boolean[] pri = new boolean[] {true, false, false, false, false};
			message.pri = MessageHelper.packBooleans(pri);
			// A content that is neither DocumentContent nor SummaryCreateContent converts to null,
			// so the message is still returned but with null content.
			message.content = toDocumentContent(mediaContent);
			message.contentFieldId = UcMessageBody._Fields.DOC_SEND.getThriftFieldId();
		} else if (session.type == Constants2.chatDiscussionType) {
			message.protocolType = (byte) ChatMessageType.DiscussionChat.getValue();
			// Discussion and group sessions use a summary protocol id for documents, taken from
			// GroupMessageId and ClusterMessageId respectively.
			message.protocolId = (short) GroupMessageId.SummaryCreate.getValue();
			boolean[] pri = new boolean[] {true, false, false, false, true};
			message.pri = MessageHelper.packBooleans(pri);
			message.content = toSummaryCreateContent(mediaContent);
			message.contentFieldId = UcMessageBody._Fields.SUMMARY_CREATE.getThriftFieldId();
		} else if (session.type == Constants2.chatGroupType) {
			message.protocolType = (byte) ChatMessageType.GroupChat.getValue();
			message.protocolId = (short) ClusterMessageId.SummaryCreate.getValue();
			boolean[] pri = new boolean[] {true, false, false, false, true};
			message.pri = MessageHelper.packBooleans(pri);
			message.content = toSummaryCreateContent(mediaContent);
			message.contentFieldId = UcMessageBody._Fields.SUMMARY_CREATE.getThriftFieldId();
		}
		// Session types outside the three handled ones yield a message with no protocol type,
		// protocol id or content set here.
		return message;
	}

	/**
	 * Returns the same object when it is already a DocumentContent; a SummaryCreateContent is
	 * copied into a new one, with summary_name becoming doc_name.
	 */
	private DocumentContent toDocumentContent(Object mediaContent) {
		if (mediaContent instanceof DocumentContent) {
			return (DocumentContent) mediaContent;
		} else if (mediaContent instanceof SummaryCreateContent) {
			SummaryCreateContent in = (SummaryCreateContent) mediaContent;
			DocumentContent out = new DocumentContent();
			out.setContentId(in.getContentId());
			out.setSize(in.getSize());
			out.doc_name = in.summary_name;
			out.operatorid = in.operatorid;
			out.down_url = in.down_url;
			return out;
		}
		return null;
	}

	private SummaryCreateContent toSummaryCreateContent(Object mediaContent) {
		if (mediaContent instanceof SummaryCreateContent) {
			return (SummaryCreateContent) mediaContent;
		} else if (mediaContent instanceof DocumentContent) {
			DocumentContent in = (DocumentContent) mediaContent;
			SummaryCreateContent out = new SummaryCreateContent();
			out.setContentId(in.contentId);
			out.setSize(in.size);
			out.setSummary_name(in.doc_name);
			out.operatorid = in.operatorid;
			out.down_url = in.down_url;
			return out;
		}
		return null;
	}

	private static class Holder {

		private static final DocumentMessageBuilder INSTANCE = new DocumentMessageBuilder();
	}
}
