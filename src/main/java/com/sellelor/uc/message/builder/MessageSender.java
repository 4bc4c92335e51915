/*
 * Serializes outgoing chat messages and acks and passes them to the IM service. Each send carries
 * a SendAckListener bound to the current user id. It also holds the handlers that AckProcessTask
 * runs for the group-ended, group-quit and conversation-corrected result codes. Those handlers
 * look up the stored message by id, update conversation or session state, broadcast the change,
 * and post a toast task where one applies.
 */
package com.sellelor.uc.message.builder;

import com.sellelor.imlib.msg.MessageContentParser;
import com.sellelor.imlib.msg.ThriftSerializer;
import com.sellelor.imlib.msg.msgsender.MessageAck;
import com.sellelor.imlib.thrift.AckMessageID;
import com.sellelor.imlib.thrift.UcMessageBody;
import com.sellelor.imlib.thrift.UcMessageHead;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.BroadcastHelper;
import com.sellelor.uc.base.util.ImServiceFacade;
import com.sellelor.uc.base.util.TimerUtil2;
import com.sellelor.uc.biz.msgmgr.Message;

public class MessageSender
{
    /**
     * Log tag, also used by AckProcessTask for its warnings.
     */
    static final String TAG = "o";

    /**
     * Runs for the group-ended result code. When the stored message is found, the target
     * conversation's send state is set to 1 and a discussion-close update is broadcast.
     */
    static void handleSendFailure(MessageAck originalMsg)
    {
        ReturnMessage ret = SessionManager2.getMessageDao().queryMsgByMsgId(originalMsg.msgId);
        if (ret.isSuccess()) {
            com.sellelor.uc.biz.msgmgr.Message msg = (com.sellelor.uc.biz.msgmgr.Message)ret.body;
            //置讨论组为发送消息无效状态
            SessionManager2.getConversationManager().setSendState(msg.to.userID, 1);
            //发送消息无效群组状态更新广播
            BroadcastHelper.broadcastGroupUpdate(com.sellelor.uc.biz.msgmgr.MessageSender.buildDiscussionCloseMessage(msg.from.userID, msg.to.userID, msg.getConvType()));
            LogUtil.warn(TAG, "processSendAck->send failure msg: %s", msg);
        }
        // The toast is posted even when the message lookup fails.
        TimerUtil2.post2(new GroupEndNoticeTask());
    }

    static void handleGroupQuit(MessageAck ack)
    {
        ReturnMessage ret = SessionManager2.getMessageDao().queryMsgByMsgId(ack.msgId);
        if (ret.isSuccess()) {
            com.sellelor.uc.biz.msgmgr.Message msg = (com.sellelor.uc.biz.msgmgr.Message)ret.body;
            // Membership is updated for the current user in the target conversation before the
            // member-removed update is broadcast.
            SessionManager2.getConversationManager().setMemberState(msg.to.userID, SessionManager3.getInstance().getUserId());
            SessionManager2.getConversationManager().setNoSendMsg(msg.to.userID, false);
            // 更新群组界面
            //发送群成员删除广播
            BroadcastHelper.broadcastGroupUpdate(com.sellelor.uc.biz.msgmgr.MessageSender.buildGroupMemberDelMessage(msg.from.userID, msg.to.userID, msg.getConvType()));
            LogUtil.warn(TAG, "processSendAck->send failure msg: %s", msg);
        }
        // The quit toast is posted whether or not the stored message was found.
        TimerUtil2.post2(new GroupQuitNoticeTask());
    }

    public static void sendAckMessage(com.sellelor.uc.biz.msgmgr.Message originalMsg, AckMessageID type)
    {
        if (originalMsg == null || type == null) {
            LogUtil.error(TAG, "sendAckMessage->error param: originalMsg = %s, ackType = %s", originalMsg, type);
            return;
        }

        // Messages sent by the current user are never acked. originalMsg.from must be non-null to
        // reach this check.
        if (originalMsg.from.userID == SessionManager3.getInstance().getUserId()) {
            LogUtil.warn(TAG, "sendAckMessage->original msg from current user");
            return;
        }
        UcMessageBody imBody = MessageHelper.buildAckBody(originalMsg, type);
        UcMessageHead imHead = MessageHelper.buildAckHead(originalMsg, type);
        // If serialization returns null, the failure is only logged and nothing is sent.
        byte[] data = ThriftSerializer.serializeMessage(imHead, imBody);
        if(null != data){
            sendSerialized(originalMsg.id, data);
            LogUtil.info(TAG, "sendAckMessage->head = %s, body = %s", imHead.toString(), imBody.toString());
        }else{
            LogUtil.error(TAG, "sendAckMessage->serialize failure");
        }
    }

    /**
     * @param message 用户构造的IM原始消息
     * @return false 消息为空
     *         true 其他情况
     */
    public static boolean sendChatMessage(com.sellelor.uc.biz.msgmgr.Message message)
    {
        // Returns false only for a null message. A serialization failure is logged but still
        // returns true.
        if(null == message){
            LogUtil.warn(TAG, "sendChatMessage->param of msg is null");
            return false;
        }
        byte[] data = ThriftSerializer.serializeMessage(ThriftSerializer.toMessageHead(message), MessageContentParser.toMessageBody(message));
        if(null != data){
            LogUtil.info(TAG, "sendChatMessage->head = %s", message);
            sendSerialized(message.id, data);
        }else{
            LogUtil.warn(TAG, "sendChatMessage->serialize failure, msg = %s", message.toString());
        }
        return true;
    }

    /**
     * The listener keeps the user id from send time, so AckProcessTask builds its key from the
     * sender even if the current user changes before the ack arrives.
     */
    private static void sendSerialized(int msgId, byte[] body)
    {
        int userId = SessionManager3.getInstance().getUserId();
        ImServiceFacade.sendRawMessage(msgId, body, new SendAckListener(userId));
    }

    /**
     * Runs for the conversation-corrected result code. The stored message is moved to the new
     * conversation and re-sent under the same id and a new listener. Then the stored row is
     * updated, and for a positive session id the session cache is updated and a refresh is
     * broadcast.
     */
    public static void correctConversation(int msgId, int newConversation)
    {
        ReturnMessage msgResult = SessionManager2.getMessageDao().queryMsgByMsgId(msgId);
        if(msgResult.isSuccess()){
            com.sellelor.uc.biz.msgmgr.Message msg = (com.sellelor.uc.biz.msgmgr.Message)msgResult.body;
            msg.conversation = newConversation;
            // 1.重新发送消息
            MessageSender.sendChatMessage(msg);
            // 2.更新数据库Message表
            SessionManager2.getMessageDao().setTempMsgConversation(msgId, newConversation);
            // 3.更新Session表
            long sessionId = msg.getChatSessionId();
            // A session id of zero or less skips both the session cache update and the refresh
            // broadcast.
            if(sessionId > 0){
                SessionManager2.getSessionCache().updateConversationId(sessionId, newConversation);
                // 4.刷新会话事件
                BroadcastHelper.broadcastRefreshConversation(sessionId, newConversation);
            }
        }else{
            LogUtil.warn(TAG, "correctConversation->query msg failure, errcode = %d, msgId = %d, conv = %d", msgResult.errorCode, msgId, newConversation);
        }
    }


}
