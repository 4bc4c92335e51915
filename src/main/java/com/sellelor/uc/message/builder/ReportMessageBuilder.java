/*
 * Turns a ReportContent into an outgoing Message for the conversation kind held in session.type.
 * One shared instance, created lazily through the holder class, first fills the fields common to
 * all kinds. It then picks the protocol type, protocol id, priority flags and body field for that
 * kind. Discussion, group, cloud-file and meeting sessions also copy an optional list of
 * @-mentioned users from the first extra argument, while normal chats ignore extras. The content
 * object is stored by reference and, for meetings, written to.
 */
package com.sellelor.uc.message.builder;

import com.sellelor.imlib.thrift.ChatMessageId;
import com.sellelor.imlib.thrift.ChatMessageType;
import com.sellelor.imlib.thrift.CloudFileMessageId;
import com.sellelor.imlib.thrift.ClusterMessageId;
import com.sellelor.imlib.thrift.ConfChatMessageId;
import com.sellelor.imlib.thrift.ConfMessageType;
import com.sellelor.imlib.thrift.GroupMessageId;
import com.sellelor.imlib.thrift.ReportContent;
import com.sellelor.imlib.thrift.UcMessageBody;
import com.sellelor.uc.activity.chat.ChatSession;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.base.common.Constants2;

import java.util.List;

/**
 * DESC：报告消息构造器
 */
public class ReportMessageBuilder implements MessageBuilder2
{
    public static ReportMessageBuilder getInstance()
    {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The JVM initialises this holder on the first getInstance call, and class initialisation runs
     * only once, so every caller gets the same builder.
     */
    private static class InstanceHolder
    {
        private static final ReportMessageBuilder INSTANCE = new ReportMessageBuilder();
    }

    @Override
    public Message build(ChatSession session, Object mediaContent, Object... extras)
    {
        // Any other content type, null included, is logged and yields null instead of a partly
        // built message.
        if (!(mediaContent instanceof ReportContent))
        {
            LogUtil.e("ReportMessageBuilder", "build->Invalid media content: %s", mediaContent);
            return null;
        }
        ReportContent content = (ReportContent)mediaContent;
        Message message = new Message();
        message.id = DateTimeUtil.generateId();
        message.timestamp = System.currentTimeMillis();
        // The upper 16 bits of the conversation type become the app id, so a type of 0x00010002
        // gives appId 1. The branches below compare the full int, not just its low bits, against
        // the Constants2 values.
        message.appId = (short)(session.type >> 16);
        message.from = session.localJid;
        message.to = session.toJid;
        message.conversation = session.conversation;
        message.version = 256;
        message.state = 0;
        // Every field set up to here is the same for all conversation kinds, and only the per-kind
        // block below differs.
        message.controlPri = MessageHelper.packControlPriority(true, true, true, true);
        int conversationType = session.type;
        if (conversationType == Constants2.chatNormalType)
        {
            message.protocolType = (byte)ChatMessageType.NormalChat.getValue();
            message.protocolId = (short)ChatMessageId.ReportContent.getValue();
            // Normal chat is the only kind whose fifth priority flag is false, while the other
            // four kinds set both the first and the fifth.
            message.pri = MessageHelper.packBooleans(new boolean[]{true, false, false, false, false});
            message.channelPri = MessageHelper.packChannelPriority(true, false, false, false, false);
            message.content = content;
            message.contentFieldId = UcMessageBody._Fields.REPORT.getThriftFieldId();
        }
        else if (conversationType == Constants2.chatDiscussionType)
        {
            message.protocolType = (byte) ChatMessageType.DiscussionChat.getValue();
            message.protocolId = (short) GroupMessageId.ReportContent.getValue();
            message.pri = MessageHelper.packBooleans(new boolean[]{true, false, false, false, true});
            message.channelPri = MessageHelper.packChannelPriority(true, false, false, false, false);
            message.content = content;
            message.contentFieldId = UcMessageBody._Fields.REPORT.getThriftFieldId();
            // When present, extras[0] must be a List or the cast throws, and a list that
            // CollectionUtil.isEmpty judges empty leaves groupAtUsers unset.
            if (extras.length > 0)
            {
                List groupAtUsers = (List)extras[0];
                if (!CollectionUtil.isEmpty(groupAtUsers))
                {
                    message.groupAtUsers = groupAtUsers;
                }
            }
        }
        else if (conversationType == Constants2.chatGroupType)
        {
            message.protocolType = (byte)ChatMessageType.GroupChat.getValue();
            message.protocolId = (short)ClusterMessageId.ReportContent.getValue();
            message.pri = MessageHelper.packBooleans(new boolean[]{true, false, false, false, true});
            message.channelPri = MessageHelper.packChannelPriority(true, false, false, false, false);
            message.content = content;
            message.contentFieldId = UcMessageBody._Fields.REPORT.getThriftFieldId();
            if (extras.length > 0)
            {
                List groupAtUsers = (List)extras[0];
                if (!CollectionUtil.isEmpty(groupAtUsers))
                {
                    message.groupAtUsers = groupAtUsers;
                }
            }
        }
        else if (conversationType == Constants2.chatCloudFileType)
        {
            message.protocolType = (byte) ChatMessageType.CloudFileChat.getValue();
            message.protocolId = (short) CloudFileMessageId.ReportContent.getValue();
            message.pri = MessageHelper.packBooleans(new boolean[]{true, false, false, false, true});
            message.channelPri = MessageHelper.packChannelPriority(true, false, false, false, false);
            message.content = content;
            message.contentFieldId = UcMessageBody._Fields.REPORT.getThriftFieldId();
            if (extras.length > 0)
            {
                List groupAtUsers = (List)extras[0];
                if (!CollectionUtil.isEmpty(groupAtUsers))
                {
                    message.groupAtUsers = groupAtUsers;
                }
            }
        }
        else if (conversationType == Constants2.meetingAppType)
        {
            // Meeting sessions pair the conference report message type with the conference text id
            // and the REPORT body field. They set the second channel flag instead of the first.
            message.protocolType = (byte)ConfMessageType.ConfReportMsg.getValue();
            message.protocolId = (short)ConfChatMessageId.TextType.getValue();
            message.pri = MessageHelper.packBooleans(new boolean[]{true, false, false, false, true});
            message.channelPri = MessageHelper.packChannelPriority(false, true, false, false, false);
            // This writes the session's int id into the caller's ReportContent itself, so the
            // object passed in is changed, not copied.
            content.eventId = session.getIntSessionId();
            message.content = content;
            message.contentFieldId = UcMessageBody._Fields.REPORT.getThriftFieldId();
            if (extras.length > 0)
            {
                List groupAtUsers = (List)extras[0];
                if (!CollectionUtil.isEmpty(groupAtUsers))
                {
                    message.groupAtUsers = groupAtUsers;
                }
            }
        }
        else
        {
            // An unknown type is only logged. The method still returns the message, with the
            // common fields set and the protocol type, id, priorities and content left at their
            // defaults.
            LogUtil.e("ReportMessageBuilder", "build->Invalid conversationType %d", conversationType);
        }
        return message;
    }
}
