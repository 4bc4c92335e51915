/*
 * Static helpers for building chat and acknowledgement messages. Two overload pairs build ack
 * heads and bodies. One pair works from a stored Message, as when MessageSender acks a received
 * message. The other works from a MessageAck, as when AckProcessTask dispatches a local AckSent
 * event. buildChatMessage picks a singleton builder by the runtime type of the content. The pack
 * methods turn boolean flags into the priority, control and channel bitmaps that the builders
 * write into each Message.
 */
package com.sellelor.uc.message.builder;

import com.sellelor.imlib.msg.MessageUtil;
import com.sellelor.imlib.msg.msgsender.MessageAck;
import com.sellelor.imlib.thrift.AckMessageID;
import com.sellelor.imlib.thrift.AckMessageType;
import com.sellelor.imlib.thrift.AckRead;
import com.sellelor.imlib.thrift.AckReceived;
import com.sellelor.imlib.thrift.AckSent;
import com.sellelor.imlib.thrift.AppId;
import com.sellelor.imlib.thrift.ChannelPriType;
import com.sellelor.imlib.thrift.CloudFileContent;
import com.sellelor.imlib.thrift.CodeCreateContent;
import com.sellelor.imlib.thrift.ControlPriType;
import com.sellelor.imlib.thrift.CustomContent;
import com.sellelor.imlib.thrift.DocumentContent;
import com.sellelor.imlib.thrift.EmojiContent;
import com.sellelor.imlib.thrift.JID;
import com.sellelor.imlib.thrift.LinkShareContent;
import com.sellelor.imlib.thrift.MediaContent;
import com.sellelor.imlib.thrift.MessageForwardContent;
import com.sellelor.imlib.thrift.PriType;
import com.sellelor.imlib.thrift.ReportContent;
import com.sellelor.imlib.thrift.SummaryCreateContent;
import com.sellelor.imlib.thrift.TextContent;
import com.sellelor.imlib.thrift.UcMessageBody;
import com.sellelor.imlib.thrift.UcMessageHead;
import com.sellelor.uc.activity.chat.ChatSession;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.biz.msgmgr.Message;

public class MessageHelper
{

    /**
     * Log tag shared by every method in this class.
     */
    private static final String TAG = "j";
    
    /**
     * create a message acknowledgement body
     * @param originalMsg
     * @param id AckMessageID
     * @return UcMessageBody
     */
    public static UcMessageBody buildAckBody(Message originalMsg, AckMessageID id)
    {
        // An ack id other than AckRead, AckReceived or AckSent, or a null id, returns an empty
        // body.
        UcMessageBody body = new UcMessageBody();
        if (id == AckMessageID.AckRead) 
        {
            body.ackRead = new AckRead(originalMsg.seq);
            body.setAckReadIsSet(true);
            // Only the read ack carries a session type, derived from the original message's
            // conversation type.
            int session_type = Message.convTypeToSessionValue(originalMsg.getConvType());
            body.ackRead.setSessionType((byte)session_type);
        }
        else if (id == AckMessageID.AckReceived) 
        {
            body.ackReceived = new AckReceived(originalMsg.seq);
            body.setAckReadIsSet(true);
        }
        else if (id == AckMessageID.AckSent) 
        {
            // The sent ack carries the seq only; the struct has no conversation field.
            body.ackSent = new AckSent(originalMsg.seq);
            body.setAckSentIsSet(true);
        }
        return body;
    }

    /**
     * create a acknowledgement head
     * @param originalMsg
     * @param id AckMessageID
     * @return UcMessageHead
     */
    public static UcMessageHead buildAckHead(Message originalMsg, AckMessageID id)
    {
        UcMessageHead head = new UcMessageHead();
        // The head copies id, seq and pri from the original message. The protocol id is the ack
        // kind, so the receiver can match the ack to the message.
        head.version = 256;
        head.id = originalMsg.id;
        head.seq = originalMsg.seq;
        head.appid = (short)AppId.AppAck.getValue();
        head.pri = originalMsg.pri;
        head.protocoltype = (byte)AckMessageType.DefaultType.getValue();
        head.protocolid = (short)id.getValue();

        //转化对端JID
        int pri_type = head.pri & PriType.group_type.getValue();
        if (pri_type != 0) {
            head.to = new JID(originalMsg.to.userID, originalMsg.to.siteID, 0);
        } else {
            head.to = new JID(originalMsg.from.userID, originalMsg.from.siteID, 0);
        }

        // The sender is the current user, while the timestamp is copied from the original message
        // rather than taken from the clock.
        head.from = MessageUtil.getCurrentJid();
        head.timestamp = originalMsg.timestamp;
        head.conversation = originalMsg.conversation;
        // The id and conversation isset flags are set explicitly, so both fields are treated as
        // present when serialized.
        head.setIdIsSet(true);
        head.setConversationIsSet(true);
        return head;
    }

    /**
     * create a message acknowledgement body
     * @param originalMsg
     * @param id AckMessageID
     * @return UcMessageBody
     */
    public static UcMessageBody buildAckBody(MessageAck originalMsg, AckMessageID id)
    {
        // Same mapping as the Message overload, except that the read ack here carries no session
        // type.
        UcMessageBody body = new UcMessageBody();
        if (id == AckMessageID.AckRead) {
            body.ackRead = new AckRead(originalMsg.seq);
            body.setAckReadIsSet(true);
        } else if (id == AckMessageID.AckReceived) {
            body.ackReceived = new AckReceived(originalMsg.seq);
            body.setAckReceivedIsSet(true);
        } else if (id == AckMessageID.AckSent) {
            body.ackSent = new AckSent(originalMsg.seq);
            body.setAckSentIsSet(true);
        }
        return body;
    }

    /**
     * create a acknowledgement head
     * @param originalMsg
     * @param id AckMessageID
     * @return UcMessageHead
     */
    public static UcMessageHead buildAckHead(MessageAck originalMsg, AckMessageID id)
    {
        UcMessageHead head = new UcMessageHead();
        head.version = 256;
        // The head id comes from the ack's msgId, which is the id AckProcessTask used to find the
        // wait.
        head.id = originalMsg.msgId;
        head.seq = originalMsg.seq;
        head.appid = (short)AppId.AppAck.getValue();
        // 统一按点对点发送
        head.pri = 1;
        head.protocoltype = (byte)AckMessageType.DefaultType.getValue();
        head.protocolid = (short)id.getValue();

        //转化对端JID
        head.to = MessageUtil.getDefaultJid();

        head.from = MessageUtil.getCurrentJid();
        head.timestamp = originalMsg.timestamp;
        head.conversation = originalMsg.conversation;
        head.setIdIsSet(true);
        head.setConversationIsSet(true);
        return head;
    }

    /**
     * 创建Message对象
     *
     * @param session ChatSession
     * @param content Object
     * @param args Object...
     */
    public static Message buildChatMessage(ChatSession session, Object content, Object...args){
        // The first matching instanceof decides the builder. SummaryCreateContent also goes to
        // DocumentMessageBuilder. Null or unmatched content falls through to the warning and
        // returns null.
        MessageBuilder2 builder = null;
        if(content instanceof TextContent)
        {
            builder = TextMessageBuilder.getInstance();
        }else if(content instanceof MediaContent)
        {
            builder = MediaMessageBuilder.getInstance();
        }else if(content instanceof EmojiContent)
        {
            builder = EmojiMessageBuilder.getInstance();
        }else if(content instanceof DocumentContent)
        {
            builder = DocumentMessageBuilder.getInstance();
        }else if(content instanceof SummaryCreateContent)
        {
            builder = DocumentMessageBuilder.getInstance();
        }else if(content instanceof CodeCreateContent)
        {
            builder = CodeMessageBuilder.getInstance();
        }else if(content instanceof CloudFileContent)
        {
            builder = CloudFileMessageBuilder.getInstance();
        }else if(content instanceof LinkShareContent)
        {
            builder = LinkShareMessageBuilder.getInstance();
        }else if(content instanceof ReportContent)
        {
            builder = ReportMessageBuilder.getInstance();
        }else if(content instanceof MessageForwardContent)
        {
        	builder = ForwardMultiMessageBuilder.getInstance();
        }else if(content instanceof CustomContent){
            builder = CustomMessageBuilder.getInstance();
        }
        if(null != builder){
            // The extra arguments, such as a mention list, are passed through unchanged to the
            // chosen builder.
            return builder.build(session, content, args);
        }else{
            LogUtil.warn(TAG, "buildChatMessage->Unknown Content type : %s", content);
            return null;
        }
    }

    /**
     * Flag i sets bit i; for example, (true, false, true) gives 0b101 = 5. A null array returns 0,
     * and flags past the eighth are lost in the byte cast.
     */
    public static byte packBooleans(boolean...flags){
        int bitmap = 0;
        if(null == flags){
            LogUtil.info(TAG, "getPri->invalid ");
            return (byte)bitmap;
        }

        int bitIndex = 0;
        for(boolean flag : flags){
            if(flag){
                bitmap |= 1 << bitIndex;
            }
            bitIndex += 1;
        }

        return (byte)bitmap;
    }

    /**
     * 获取消息控制优先级
     */
    public static byte packControlPriority(boolean offlineCount, boolean offlineSave, boolean offlinePush, boolean onlinePush){
        // Each flag ORs in one ControlPriType value, so all false gives 0.
        int bitmap = 0;
        if(offlineCount){
            bitmap |= ControlPriType.unread_count_type.getValue();
        }
        if(offlineSave){
            bitmap |= ControlPriType.display_type.getValue();
        }
        if(offlinePush){
            bitmap |= ControlPriType.webpush_send_type.getValue();
        }
        if(onlinePush){
            bitmap |= ControlPriType.webpush_count_type.getValue();
        }
        return (byte)bitmap;
    }

    /**
     * Each flag ORs in one ChannelPriType value. All false gives 0, and the result is cast through
     * byte before it is returned as a short.
     */
    public static short packChannelPriority(boolean chat, boolean conf, boolean signal, boolean msgnotify, boolean reserve){
        int bitmap = 0;
        if(chat) bitmap |= ChannelPriType.channel0.getValue();
        if(conf) bitmap |= ChannelPriType.channel1.getValue();
        if(signal) bitmap |= ChannelPriType.channel2.getValue();
        if(msgnotify) bitmap |= ChannelPriType.channel3.getValue();
        if(reserve) bitmap |= ChannelPriType.channel4.getValue();
        return (byte)bitmap;
    }

    
}
