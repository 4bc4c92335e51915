/*
 * Turns a TextContent into an outgoing Message for the conversation kind in session.type, using
 * one lazily created shared instance. It fills the common fields first, then one block per kind
 * sets the protocol type, protocol id, priority flags and body. Normal, discussion, group and
 * cloud-file chats store the TextContent directly under the TEXT field, while meetings wrap it in
 * a ConfChatContent under CONF_CHAT. Each kind except normal chat may take a list of @-mentioned
 * users from the first extra argument.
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
import com.sellelor.imlib.thrift.TextContent;
import com.sellelor.imlib.thrift.UcMessageBody;
import com.sellelor.uc.activity.chat.ChatSession;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.base.common.Constants2;

import java.util.List;

/**
 * DESC：文本消息构造器
 */
public class TextMessageBuilder implements MessageBuilder2
{
    public static TextMessageBuilder getInstance()
    {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Class initialisation of this holder happens once, on the first getInstance call, so all
     * callers share one builder.
     */
    private static class InstanceHolder
    {
        private static final TextMessageBuilder INSTANCE = new TextMessageBuilder();
    }

    @Override
    public Message build(ChatSession session, Object mediaContent, Object... extras)
    {
        // Content of any other type, or null, is logged and the method returns null with no
        // message built.
        if (!(mediaContent instanceof TextContent))
        {
            LogUtil.e("TextMessageBuilder", "build->Invalid media content: %s", mediaContent);
            return null;
        }
        TextContent content = (TextContent)mediaContent;
        Message message = new Message();
        message.id = DateTimeUtil.generateId();
        message.timestamp = System.currentTimeMillis();
        // The type's upper 16 bits become the app id, for example 0x00030001 gives 3. The branches
        // below still match the whole int against the Constants2 values.
        message.appId = (short)(session.type >> 16);
        message.from = session.localJid;
        message.to = session.toJid;
        message.conversation = session.conversation;
        message.version = 256;
        message.state = 0;
        message.controlPri = MessageHelper.packControlPriority(true, true, true, true);
        int conversationType = session.type;
        if (conversationType == Constants2.chatNormalType)
        {
            message.protocolType = (byte)ChatMessageType.NormalChat.getValue();
            message.protocolId = (short)ChatMessageId.TextContent.getValue();
            // Only normal chat leaves the fifth priority flag false, and every other kind sets the
            // first and the fifth.
            message.pri = MessageHelper.packBooleans(new boolean[]{true, false, false, false, false});
            message.channelPri = MessageHelper.packChannelPriority(true, false, false, false, false);
            message.content = content;
            message.contentFieldId = UcMessageBody._Fields.TEXT.getThriftFieldId();
        }
        else if (conversationType == Constants2.chatDiscussionType)
        {
            message.protocolType = (byte) ChatMessageType.DiscussionChat.getValue();
            message.protocolId = (short) GroupMessageId.TextContent.getValue();
            message.pri = MessageHelper.packBooleans(new boolean[]{true, false, false, false, true});
            message.channelPri = MessageHelper.packChannelPriority(true, false, false, false, false);
            message.content = content;
            message.contentFieldId = UcMessageBody._Fields.TEXT.getThriftFieldId();
            // A present extras[0] must be a List or the cast throws, and an empty list, as
            // CollectionUtil.isEmpty judges it, leaves groupAtUsers unset.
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
            message.protocolId = (short)ClusterMessageId.TextContent.getValue();
            message.pri = MessageHelper.packBooleans(new boolean[]{true, false, false, false, true});
            message.channelPri = MessageHelper.packChannelPriority(true, false, false, false, false);
            message.content = content;
            message.contentFieldId = UcMessageBody._Fields.TEXT.getThriftFieldId();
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
            message.protocolId = (short) CloudFileMessageId.TextContent.getValue();
            message.pri = MessageHelper.packBooleans(new boolean[]{true, false, false, false, true});
            message.channelPri = MessageHelper.packChannelPriority(true, false, false, false, false);
            message.content = content;
            message.contentFieldId = UcMessageBody._Fields.TEXT.getThriftFieldId();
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
            // Meetings use the conference chat type with the conference text id, and they set the
            // second channel flag where the chat kinds set the first.
            message.protocolType = (byte)ConfMessageType.ConfChatMsg.getValue();
            message.protocolId = (short)ConfChatMessageId.TextType.getValue();
            message.pri = MessageHelper.packBooleans(new boolean[]{true, false, false, false, true});
            message.channelPri = MessageHelper.packChannelPriority(false, true, false, false, false);
            // The wrapper is built from session.confId and carries the session's int id as its
            // event id. The event id goes on the wrapper, so the caller's TextContent is not
            // modified here.
            ConfChatContent confContent = new ConfChatContent(session.confId);
            confContent.setText(content);
            confContent.setEventId(session.getIntSessionId());
            message.content = confContent;
            message.contentFieldId = UcMessageBody._Fields.CONF_CHAT.getThriftFieldId();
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
            // An unknown type is only logged. The returned message keeps its common fields, but
            // its protocol type, id, priorities and content stay at their defaults.
            LogUtil.e("TextMessageBuilder", "build->Invalid conversationType %d", conversationType);
        }
        return message;
    }
}
