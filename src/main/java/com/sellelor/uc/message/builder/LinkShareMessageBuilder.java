/*
 * Builds an outgoing Message that carries link-share content, with its fields chosen from the chat
 * session type. Common header fields are filled first. One branch per session type then sets the
 * protocol type and id, the priority and channel bitmaps, and the body field. Meeting sessions
 * wrap the content in a ConfChatContent, while the other types carry it directly. Discussion,
 * group, cloud-file and meeting messages may also take an optional list of mentioned users.
 * MessageHelper.buildChatMessage reaches this builder when the content is a LinkShareContent.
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
import com.sellelor.imlib.thrift.JID;
import com.sellelor.imlib.thrift.LinkShareContent;
import com.sellelor.imlib.thrift.UcMessageBody;
import com.sellelor.uc.activity.chat.ChatSession;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.CollectionUtil;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.biz.msgmgr.Message;

import java.util.List;

public class LinkShareMessageBuilder implements MessageBuilder2
{
    /**
     * Holder idiom: INSTANCE is created the first time getInstance runs, and the JVM's class
     * initialisation makes that creation happen once across threads.
     */
    private static class InstanceHolder
    {
        private static final LinkShareMessageBuilder INSTANCE = new LinkShareMessageBuilder();
    }

    public static LinkShareMessageBuilder getInstance()
    {
        return InstanceHolder.INSTANCE;
    }


    @Override
    public Message build(ChatSession session, Object content, Object...args)
    {
        // Null content also fails instanceof, so null content returns null as well.
        if(! (content instanceof LinkShareContent)){
            LogUtil.warn(LinkShareMessageBuilder.class.getSimpleName(), "build->Invalid media content: %s", content);
            return null;
        }
        LinkShareContent liveContent = (LinkShareContent)content;
        Message imMessage = new Message();
        imMessage.id = DateTimeUtil.generateId();
        imMessage.timestamp = System.currentTimeMillis();
        // The application id is the upper 16 bits of the session type; for example, type
        // 0x00030001 gives appId 3.
        imMessage.appId = (short) (session.type >> 16);
        imMessage.from = session.localJid;
        imMessage.to = session.toJid;
        imMessage.conversation = session.conversation;
        // The same version number, 256, is written into ack heads by MessageHelper.
        imMessage.version = 256;
        imMessage.state = 0;
        // All four control flags are set, so the control byte is the OR of every ControlPriType
        // value that packControlPriority uses.
        imMessage.controlPri = MessageHelper.packControlPriority(true, true, true, true);

        if (Constants2.chatNormalType == session.type) {
            imMessage.protocolType = (byte) ChatMessageType.NormalChat.getValue();
            imMessage.protocolId = (short) ChatMessageId.LinkShareContent.getValue();
            // One-to-one chat sets only bit 0, giving 1. The discussion, group, cloud-file and
            // meeting branches also set bit 4, giving 17.
            imMessage.pri = MessageHelper.packBooleans(true, false, false, false, false);
            // Only channel0 is set here; only the meeting branch uses channel1 instead.
            imMessage.channelPri = MessageHelper.packChannelPriority(true, false, false, false, false);
            imMessage.content = content;
            imMessage.contentFieldId = UcMessageBody._Fields.LINK_SHARE.getThriftFieldId();
        } else if (Constants2.chatDiscussionType == session.type) {
            imMessage.protocolType = (byte) ChatMessageType.DiscussionChat.getValue();
            imMessage.protocolId = (short) GroupMessageId.LinkShareContent.getValue();
            imMessage.pri = MessageHelper.packBooleans(true, false, false, false, true);
            imMessage.channelPri = MessageHelper.packChannelPriority(true, false, false, false, false);
            imMessage.content = content;
            imMessage.contentFieldId = UcMessageBody._Fields.LINK_SHARE.getThriftFieldId();
            // If present, the first extra argument is cast to List<JID>. A non-List argument
            // throws ClassCastException, and an empty list leaves groupAtUsers unset.
            if(args.length > 0)
            {
                List<JID> atList = (List<JID>)args[0];
                if(!CollectionUtil.isEmpty(atList) )
                {
                    imMessage.groupAtUsers = atList;
                }
            }
        } else if (Constants2.chatGroupType == session.type) {
            imMessage.protocolType = (byte) ChatMessageType.GroupChat.getValue();
            imMessage.protocolId = (short) ClusterMessageId.LinkShareContent.getValue();
            imMessage.pri = MessageHelper.packBooleans(true, false, false, false, true);
            imMessage.channelPri = MessageHelper.packChannelPriority(true, false, false, false, false);
            imMessage.content = content;
            imMessage.contentFieldId = UcMessageBody._Fields.LINK_SHARE.getThriftFieldId();

            if(args.length > 0)
            {
                List<JID> atList = (List<JID>)args[0];
                if(!CollectionUtil.isEmpty(atList) )
                {
                    imMessage.groupAtUsers = atList;
                }
            }
        } else if (Constants2.chatCloudFileType == session.type) {
            imMessage.protocolType = (byte) ChatMessageType.CloudFileChat.getValue();
            imMessage.protocolId = (short) CloudFileMessageId.LinkShareContent.getValue();
            imMessage.pri = MessageHelper.packBooleans(true, false, false, false, true);
            imMessage.channelPri = MessageHelper.packChannelPriority(true, false, false, false, false);
            imMessage.content = content;
            imMessage.contentFieldId = UcMessageBody._Fields.LINK_SHARE.getThriftFieldId();

            if(args.length > 0)
            {
                List<JID> atList = (List<JID>)args[0];
                if(!CollectionUtil.isEmpty(atList) )
                {
                    imMessage.groupAtUsers = atList;
                }
            }

        } else if (Constants2.meetingAppType == session.type) {
            imMessage.protocolType = (byte) ConfMessageType.ConfChatMsg.getValue();
            imMessage.protocolId = (short) ConfChatMessageId.LinkShareMsg.getValue();
            imMessage.pri = MessageHelper.packBooleans(true, false, false, false, true);
            // Meeting messages go on channel1 rather than channel0.
            imMessage.channelPri = MessageHelper.packChannelPriority(false, true, false, false, false);
            // The conference body is keyed by the session's confId and carries the session id as
            // its event id. contentFieldId points at CONF_CHAT instead of LINK_SHARE.
            ConfChatContent confChat = new ConfChatContent(session.confId);
            confChat.setLinkShare(liveContent);
            confChat.setEventId(session.getIntSessionId());
            imMessage.content = confChat;
            imMessage.contentFieldId = UcMessageBody._Fields.CONF_CHAT.getThriftFieldId();
            if(args.length > 0)
            {
                List<JID> atList = (List<JID>)args[0];
                if(!CollectionUtil.isEmpty(atList) )
                {
                    imMessage.groupAtUsers = atList;
                }
            }

        } else {
            // An unknown session type still returns a Message, with only the common fields set and
            // no protocol fields or content.
            LogUtil.warn(LinkShareMessageBuilder.class.getSimpleName(), "build->Invalid conversationType %d", session.type);
        }
        return imMessage;
    }



}
