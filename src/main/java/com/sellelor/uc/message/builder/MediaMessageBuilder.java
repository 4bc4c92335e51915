/*
 * Builds an outgoing Message that carries media content, with its fields chosen from the chat
 * session type. Common header fields are filled first. One branch per session type then sets the
 * protocol type and id, the priority and channel bitmaps, and the body field. Audio media also
 * sets the third priority flag. Meeting sessions wrap the media in a ConfChatContent under the
 * CONF_CHAT field. MessageHelper.buildChatMessage reaches this builder for MediaContent.
 */
package com.sellelor.uc.message.builder;

import com.sellelor.imlib.thrift.ChatMediaType;
import com.sellelor.imlib.thrift.ChatMessageId;
import com.sellelor.imlib.thrift.ChatMessageType;
import com.sellelor.imlib.thrift.CloudFileMessageId;
import com.sellelor.imlib.thrift.ClusterMessageId;
import com.sellelor.imlib.thrift.ConfChatContent;
import com.sellelor.imlib.thrift.ConfChatMessageId;
import com.sellelor.imlib.thrift.ConfMessageType;
import com.sellelor.imlib.thrift.GroupMessageId;
import com.sellelor.imlib.thrift.MediaContent;
import com.sellelor.imlib.thrift.UcMessageBody;
import com.sellelor.uc.activity.chat.ChatSession;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.DateTimeUtil;
import com.sellelor.uc.biz.msgmgr.Message;

public class MediaMessageBuilder implements MessageBuilder2
{
    /**
     * Lazy holder: the single instance is created on the first getInstance call, and the JVM makes
     * that safe across threads.
     */
    private static class InstanceHolder
    {
        private static final MediaMessageBuilder INSTANCE = new MediaMessageBuilder();
    }

    public static MediaMessageBuilder getInstance()
    {
        return InstanceHolder.INSTANCE;
    }

    @Override
    public Message build(ChatSession session, Object content, Object...args)
    {
        // Null or non-MediaContent input returns null, so callers must check for null.
        if(! (content instanceof MediaContent)){
            LogUtil.warn(MediaMessageBuilder.class.getSimpleName(), "build->Invalid media content: %s", content);
            return null;
        }
        MediaContent media = (MediaContent)content;
        Message imMessage = new Message();
        imMessage.id = DateTimeUtil.generateId();
        imMessage.timestamp = System.currentTimeMillis();
        // The upper 16 bits of the session type become the application id; for example, 0x00020005
        // gives 2.
        imMessage.appId = (short) (session.type >> 16);
        imMessage.from = session.localJid;
        imMessage.to = session.toJid;
        imMessage.conversation = session.conversation;
        imMessage.version = 256;
        imMessage.state = 0;
        imMessage.controlPri = MessageHelper.packControlPriority(true, true, true, true);
        
        // Audio sets bit 2 of pri. Audio in a one-to-one chat gives 1|4 = 5, and audio in a group
        // gives 1|4|16 = 21.
        boolean isVoiceMediaMsg = ChatMediaType.MediaTypeAudio.equals(media.getMedia_type());
        if (Constants2.chatNormalType == session.type) {
            imMessage.protocolType = (byte) ChatMessageType.NormalChat.getValue();
            imMessage.protocolId = (short) ChatMessageId.MediaContent.getValue();
            imMessage.pri = MessageHelper.packBooleans(true, false, isVoiceMediaMsg, false, false);
            // Every branch except meeting uses only channel0.
            imMessage.channelPri = MessageHelper.packChannelPriority(true, false, false, false, false);
            imMessage.content = content;
            imMessage.contentFieldId = UcMessageBody._Fields.MEDIA.getThriftFieldId();
        } else if (Constants2.chatDiscussionType == session.type) {
            imMessage.protocolType = (byte) ChatMessageType.DiscussionChat.getValue();
            imMessage.protocolId = (short) GroupMessageId.MediaContent.getValue();
            imMessage.pri = MessageHelper.packBooleans(true, false, isVoiceMediaMsg, false, true);
            imMessage.channelPri = MessageHelper.packChannelPriority(true, false, false, false, false);
            imMessage.content = content;
            imMessage.contentFieldId = UcMessageBody._Fields.MEDIA.getThriftFieldId();
        } else if (Constants2.chatGroupType == session.type) {
            imMessage.protocolType = (byte) ChatMessageType.GroupChat.getValue();
            imMessage.protocolId = (short) ClusterMessageId.MediaContent.getValue();
            imMessage.pri = MessageHelper.packBooleans(true, false, isVoiceMediaMsg, false, true);
            imMessage.channelPri = MessageHelper.packChannelPriority(true, false, false, false, false);
            imMessage.content = content;
            imMessage.contentFieldId = UcMessageBody._Fields.MEDIA.getThriftFieldId();
        }else if (Constants2.chatCloudFileType == session.type) {
            imMessage.protocolType = (byte) ChatMessageType.CloudFileChat.getValue();
            imMessage.protocolId = (short) CloudFileMessageId.MediaContent.getValue();
            imMessage.pri = MessageHelper.packBooleans(true, false, isVoiceMediaMsg, false, true);
            imMessage.channelPri = MessageHelper.packChannelPriority(true, false, false, false, false);
            imMessage.content = content;
            imMessage.contentFieldId = UcMessageBody._Fields.MEDIA.getThriftFieldId();
        } else if (Constants2.meetingAppType == session.type) {
            imMessage.protocolType = (byte) ConfMessageType.ConfChatMsg.getValue();
            imMessage.protocolId = (short) ConfChatMessageId.MediaType.getValue();
            imMessage.pri = MessageHelper.packBooleans(true, false, isVoiceMediaMsg, false, true);
            // Meeting media uses channel1 instead of channel0.
            imMessage.channelPri = MessageHelper.packChannelPriority(false, true, false, false, false);
            ConfChatContent confChat = new ConfChatContent(session.confId);
            confChat.setMedia((MediaContent)content);
            // The media isset flag is set explicitly after setMedia, alongside the event id taken
            // from the session.
            confChat.setMediaIsSet(true);
            confChat.setEventId(session.getIntSessionId());
            imMessage.content = confChat;
            imMessage.contentFieldId = UcMessageBody._Fields.CONF_CHAT.getThriftFieldId();
        } else {
            // For an unknown session type, the Message is still returned with only the common
            // header fields filled.
            LogUtil.warn(MediaMessageBuilder.class.getSimpleName(), "build->Invalid conversationType %d", session.type);
        }
        return imMessage;
    }

}
