/*
 * Handles acknowledgement messages from the push stream by updating stored message records and
 * sending local broadcasts. processMessage routes on protocolType (single, batch or
 * conversation-batch) and then on protocolId to one method per ack kind. Each method reads and
 * writes through the message DAO from SessionManager2. Every path returns null, so the base
 * class's deliverMessage never forwards an ack to SessionMgr. Single acks cover sent (the server
 * confirms an outgoing message and supplies seq and timestamp), read (an unread count goes down)
 * and play (an audio message is marked played); batch read acks lower unread counts over a seq
 * list or a seq range.
 */
package com.sellelor.uc.chat.processor;

import android.content.Intent;
import android.net.Uri;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sellelor.imlib.thrift.AckMessageID;
import com.sellelor.imlib.thrift.AckMessageType;
import com.sellelor.imlib.thrift.AckPlay;
import com.sellelor.imlib.thrift.AckRead;
import com.sellelor.imlib.thrift.BatchAckRead;
import com.sellelor.imlib.thrift.SessionType;
import com.sellelor.tudouservice.TudouRouter;
import com.sellelor.uc.api.UcApi;
import com.sellelor.uc.base.common.Constants2;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.BroadcastHelper;
import com.sellelor.uc.base.util.WikiRouterLocator;
import com.sellelor.uc.biz.conf.Conference;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.biz.msgmgr.SessionMgr;
import com.sellelor.wikiservice.WikiRouter;

import java.util.List;
import java.util.Map;

/**
 * 消息确认处理者
 */
public class AckMessageHandler extends BaseMessageHandler {
    /**
     * Log tag passed to every LogUtil call in this class.
     */
    private static final String TAG = "c";

    /**
     * The holder class is initialized only on the first call, so the instance is created lazily
     * and, by the JVM's class-initialization rules, exactly once.
     */
    public static AckMessageHandler getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * Private so that getInstance is the only way to obtain a handler.
     */
    private AckMessageHandler() {
    }

    /**
     * InstanceHolder
     */
    private static class InstanceHolder {
        private static final AckMessageHandler INSTANCE = new AckMessageHandler();
    }

    /**
     * An unknown protocolType falls through to null, which the base class treats as nothing to
     * deliver.
     */
    @Override
    protected Message processMessage(Message message) {
        LogUtil.debug(TAG, "Start to process message");
        if (message.protocolType == AckMessageType.DefaultType.getValue()) {
            return processDefaultAck(message); // 单条（非批量）数据确认处理
        } else if (message.protocolType == AckMessageType.BatchAckType.getValue()) {
            return processBatchAck(message); // 批量数据确认处理
        } else if (message.protocolType == AckMessageType.ConvBatchAckType.getValue()) {
            return processConvBatchAck(message); // 通知批量数据确认处理
        }
        return null;
    }

    /**
     * 单条（非批量）ack处理
     *
     * @param message
     * @return
     */
    private Message processDefaultAck(Message message) {
        // AckReceived matches but has no action, so received acks, like unknown ids, end at the
        // null return.
        if (message.protocolId == AckMessageID.AckSent.getValue()) {
            return processSingleAckSent(message);
        } else if (message.protocolId == AckMessageID.AckReceived.getValue()) {
        } else if (message.protocolId == AckMessageID.AckRead.getValue()) {
            return processSingleAckRead(message);
        } else if (message.protocolId == AckMessageID.AckPlay.getValue()) {
            return processSingleAckPlay(message);
        }
        return null;
    }

    /**
     * 单条语音消息已播放处理
     *
     * @param message
     * @return
     */
    private Message processSingleAckPlay(Message message) {
        // Play acks for messages not sent by the current user are ignored.
        if (!message.isFromSelf()) { // 如果消息不是我发出的
            return null;
        }

        int conversionType = 0;

        Object contentObj = message.content; // 读取确认的消息体
        if (contentObj instanceof AckPlay) {
            AckPlay ack = (AckPlay) contentObj;
            int sessionType = ack.sessionType;
            SessionType conv = SessionType.findByValue(sessionType);
            conversionType = Message.sessionTypeToConvType(conv);
        }

        // The stored record is looked up by the seq carried in the ack, and only the first result
        // is used; a failed query ends processing silently.
        ReturnMessage rm = SessionManager2.getMessageDAO().queryMsgsBySeqs(new long[]{message.seq});
        if (!rm.isSuccess()) {
            return null;
        }
        @SuppressWarnings("unchecked")
        List<Message> msgList = (List<Message>) rm.body;
        if (msgList != null && msgList.size() > 0) {
            Message msg = msgList.get(0);
            if (msg.isAudioMedia()) { // 如果是语音消息处理
                // Non-audio records are only logged. The broadcast carries the original ack
                // message and is keyed by the stored record's chat session id.
                SessionManager2.getMessageDAO().updateState(msg.seq, 5);// 语音消息已播放
                BroadcastHelper.broadcastAck(msg.getChatSessionId(), message);
            } else {
                LogUtil.warn(TAG, "processSingleAckPlayMsg->unsupport msg: %s", msg);
            }
        }
        return null;
    }

    /**
     * 单条消息确认已读处理
     *
     * @param message
     * @return
     */
    private Message processSingleAckRead(Message message) {
        // Content is expected to be an AckRead; a null body returns early, and the cast below
        // throws for any other type.
        Object contentObj = message.content; // 读取确认的消息体
        if (contentObj == null) {
            return null;
        }
        AckRead ack = (AckRead) contentObj;
        SessionType conv = SessionType.findByValue(ack.sessionType);
        int conversionType = Message.sessionTypeToConvType(conv);
        // 处理消息记录unreadcount--操作
        ReturnMessage rm = SessionManager2.getMessageDAO().queryMsgsBySeqs(new long[]{message.seq});
        if (!rm.isSuccess()) {
            return null;
        }
        @SuppressWarnings("unchecked")
        List<Message> msgList = (List<Message>) rm.body;
        if (msgList != null && msgList.size() > 0) {
            Message msg = msgList.get(0);
            if (message.isFromSelf() || message.content == null) { // 如果消息是我发出的 或 content中消息体为空

                SessionMgr.getInstance().clearLocalNewMsgNum(msg.getChatSessionId()); // 发出消息已读清除本地会话新消息数
            } else { // 别人发来的消息
                // Decrements only while the count is positive, and only when the ack has both
                // acked user and session type set. For example, unReadCount 3 becomes 2, is saved
                // under its seq and broadcast; a count of 0 stays 0 and nothing is written.
                if (msg.unReadCount > 0) {
                    if (ack.isSetAckedUser() && ack.isSetSessionType()) {
                        msg.unReadCount -= 1;
                        SessionManager2.getMessageDAO().updateMsg(msg.seq, msg);
                        sendRefreshBroadcast(msg);
                    }
                }
                return null;
            }
        }
        return null;
    }

    /**
     * Sends a local broadcast with the updated message as an extra. The data URI ends in
     * /message/<convType>/<targetId>, for example /message/1/42 for conv type 1 and target 42, so
     * intent filters can match a single conversation.
     */
    private void sendRefreshBroadcast(Message message) {
        Intent intent = new Intent("com.sellelor.uc.action.refreshChatRoomUnreadCount");
        intent.putExtra("extra_message", message);
        intent.setData(Uri.parse("gnet://com.sellelor.uc/message/" + message.getConvType() + "/" + message.getConvTargetId()));
        BroadcastHelper.sendLocalBroadcast(intent);
    }

    /**
     * 单条消息发送到服务器确认处理
     *
     * @param message
     * @return
     */
    private Message processSingleAckSent(Message message) {
        LogUtil.debug(TAG, "processPushMsg->ack sent");

        boolean updateUnred = false;
        // The stored outgoing record is found by client message id, because its seq is only set
        // from the ack further down; a failed query drops the ack with no broadcast.
        ReturnMessage rm = SessionManager2.getMessageDAO().queryMsgByMsgId(message.id);
        if (!rm.isSuccess()) {
            return null;
        }
        Message msg = (Message) rm.body;

        // 更新ack的消息ID为服务器分配的消息ID
        if (message.seq > 0) {
            // The server-assigned seq replaces the local one only when it is positive; otherwise
            // the old seq is kept and the case is logged.
            msg.seq = message.seq;
        } else {
            LogUtil.info(TAG, "processPushMsg->seq from ack send less or equal than 0");
        }

        msg.state = 4; // 刷新为已发送确认状态

        // An existing local conversation id is kept; it is filled only when the local id is unset
        // (<= 0) and the ack carries a positive one.
        if (msg.conversation <= 0 && message.conversation > 0) { // 更新新的会话的ID
            msg.conversation = message.conversation;
        }
        msg.timestamp = message.timestamp; // 更新服务器时间

        // The count is fetched from the server for this single seq. The reply map is keyed by the
        // seq as a decimal string, so seq 1001 is looked up under "1001".
        if (msg.unReadCount < 0) { // 补拉当前消息的未读数
            int sessionType = msg.getConvType();
            long targetId = msg.getToPrivateUserId();
            int kind = Message.convTypeToKind(sessionType);
            rm = UcApi.getInstance().fetchUnreadCount(kind, targetId, new long[]{msg.seq});
            // On a null or failed reply, or when the seq key is missing, the negative count is
            // saved unchanged and no refresh broadcast follows.
            if (rm != null && rm.isSuccess()) {
                Map<String, Long> resultMap = (Map<String, Long>) rm.body;
                Long unReadCount = resultMap.get(Long.toString(msg.seq));
                if (unReadCount != null) {
                    msg.unReadCount = unReadCount.intValue();
                    updateUnred = true;
                }
            }
        }

        rm = SessionManager2.getMessageDAO().saveMsg(msg); // 更新确认的消息

        // The temporary record stored under the client message id is removed only after the
        // confirmed record is saved; any other error code keeps it.
        if (rm.errorCode == 0 || rm.errorCode == 154) { // 写库成功或记录重复时，删除上一次发送时插入的消息
            SessionManager2.getMessageDAO().deleteTempMsg(message.id);
        }
        //广播当前消息发送成功回复
        BroadcastHelper.broadcastAck(msg.getChatSessionId(), message);
        // The unread refresh broadcast is sent only when the server count fetch succeeded.
        if (updateUnred) { // 给其他的UI发出已读广播
            sendRefreshBroadcast(msg);
        }
        return null;
    }

    /**
     * 批量确认处理
     *
     * @param message
     * @return
     */
    private Message processBatchAck(Message message) {
        // Only batch read acks have handling; sent, received, play and unknown ids all return
        // null.
        if (message.protocolId == AckMessageID.AckSent.getValue()) {
        } else if (message.protocolId == AckMessageID.AckReceived.getValue()) {
        } else if (message.protocolId == AckMessageID.AckRead.getValue()) { // 批量已读确认
            return processBatchAckRead(message);
        } else if (message.protocolId == AckMessageID.AckPlay.getValue()) {
        }
        return null;
    }

    /**
     * 通知批量确认处理
     *
     * @param message
     * @return
     */
    private Message processConvBatchAck(Message message) {
        if (message.protocolId == AckMessageID.AckRead.getValue()) { // 批量已读
            // For conversation batches the ack body is never read; any read ack of this kind only
            // triggers the system-message-count clear broadcast.
            processConvAck(message);
        }
        return null;
    }

    private void processConvAck(Message message) {
        // 清除系统消息计数
        BroadcastHelper.broadcastClearSystemMsgCountProcessor();
    }

    /**
     * 批量消息已读处理
     *
     * @param message
     * @return
     */
    private Message processBatchAckRead(Message message) {
        Object contentObj = message.content; // 读取确认的消息体
        if (contentObj == null) {
            LogUtil.error(TAG, "processBatchAckReadMsg->invalid param of ack.content empty: %s", message);
            return null;
        }

        // As in the single read path, the cast assumes the body is a BatchAckRead.
        BatchAckRead ack = (BatchAckRead) contentObj;
        LogUtil.info(TAG, "processBatchAckReadMsg:" + ack.getStartSeq() + " --- " + ack.getEndSeq());
        // Unlike the single-ack path, this uses sessionTypeToConvId, which also takes the service
        // id; the result is compared against Constants2 ids below to pick the router and the
        // session key.
        int conversionType = Message.sessionTypeToConvId(SessionType.findByValue(ack.sessionType), message.serviceId);

        // 已读回执通知TudouRouter
        if (conversionType == Constants2.todoAppType && ack.isSetAckedUser()) {
            // The router is looked up through ARouter on each ack. If the module is absent, only
            // an error is logged and the rest of the method still runs.
            TudouRouter tudouRouter = ARouter.getInstance().navigation(TudouRouter.class);
            if (null != tudouRouter) {
                tudouRouter.onNotifyAcked(ack.ackedUser.resID);
            } else {
                LogUtil.error(TAG, "TudouRouter\u6a21\u5757\u4e0d\u5b58\u5728\uff0conNotifyAcked\u63a5\u53e3\u8c03\u7528\u5931\u8d25");
            }
        }

        // Checked on the raw sessionType, independently of the converted id above.
        if (ack.sessionType == SessionType.WikiType.getValue()) {
            WikiRouter router = WikiRouterLocator.INSTANCE.getRouter();
            if (null != router) {
                router.onBatchAckRead();
            } else {
                LogUtil.warn(TAG, "wikiRouter is null, invoke onBatchAckRead method failed");
            }
        }

        if (message.isFromSelf()) { // 如果是自己的会话回执情况
            // The local chat session id is resolved from the server conversation id, restricted to
            // the listed chat kinds, before its new-message count is cleared.
            long sessionId = SessionManager2.getMessageDAO().queryChatSessionId(message.conversation, new int[]{Constants2.chatNormalType, Constants2.chatDiscussionType, Constants2.meetingAppType, Constants2.chatGroupType, Constants2.chatCloudFileType, Constants2.apiAppType});
            SessionMgr.getInstance().clearLocalNewMsgNum(sessionId);// 发出消息已读清除本地会话新消息数
        } else { // 别人发来的消息
            // The range form needs start seq, end seq, session type and acked user all set. If any
            // of these is missing, the seq-list form is tried; if there is no list either,
            // processing stops.
            if (!ack.isSetStartSeq() || !ack.isSetEndSeq() || !ack.isSetSessionType() || !ack.isSetAckedUser()) { // 兼容按seq范围和seq列表两种批量回执
                if (!ack.isSetSeqList()) {
                    return null;
                }
                List<Long> seqList = ack.getSeqList();
                if (seqList != null && seqList.size() > 0) {
                    // Each seq is queried on its own, and seqs not stored locally are skipped. For
                    // example, a list [10, 11] whose records both have unread 2 leaves both at 1,
                    // with two saves and two broadcasts.
                    for (int i = 0; i < seqList.size(); i++) {
                        long seq = seqList.get(i);
                        ReturnMessage rm = SessionManager2.getMessageDAO().queryMsgsBySeqs(new long[]{seq});
                        if (rm.isSuccess()) {
                            @SuppressWarnings("unchecked")
                            List<Message> msgList = (List<Message>) rm.body;
                            if (msgList != null && msgList.size() > 0) {
                                Message msg = msgList.get(0);
                                if (msg.unReadCount > 0) {
                                    if (ack.isSetAckedUser() && ack.isSetSessionType()) {
                                        msg.unReadCount -= 1;
                                        SessionManager2.getMessageDAO().updateMsg(msg.seq, msg);
                                        sendRefreshBroadcast(msg);
                                    }
                                }
                            }
                        }
                    }
                }
                return null;
            }
            // For one-to-one and API-app conversations, the session is keyed by the other party:
            // the ack's recipient, or the sender when the recipient is the current user. For
            // example, with current user 7, to 7 and from 9, the session id is built from 9.
            int currentUserId = SessionManager3.getInstance().getUserId();
            int fromUserId = message.to.userID;
            if ((conversionType == Constants2.chatNormalType || conversionType == Constants2.apiAppType) && fromUserId == currentUserId) {
                fromUserId = message.from.userID;
            }
            long experimentId = Message.makeSessionId(conversionType, fromUserId);
            // Meeting sessions are keyed instead by the event id of the conference found for that
            // user, narrowed to int. If the lookup fails, the user-based id stays.
            if (conversionType == Constants2.meetingAppType) {
                ReturnMessage rm = SessionManager2.getInstance().getConfByUserId(fromUserId);
                if (rm != null && rm.isSuccess()) {
                    experimentId = Message.makeSessionId(conversionType, (int) ((Conference) rm.body).eventId);
                }
            }

            // Loads the current user's stored messages in that session whose seqs lie between the
            // ack's start and end seq.
            ReturnMessage rm = SessionManager2.getMessageDao().queryMsgBySeqRange(experimentId, currentUserId, ack.getStartSeq(), ack.getEndSeq());

            if (!rm.isSuccess()) {
                return null;
            }

            @SuppressWarnings("unchecked")
            List<Message> msgList = (List<Message>) rm.body;
            // Each message with a positive count loses one and is saved and broadcast
            // individually, so a wide range costs one write and one broadcast per matching
            // message.
            for (Message item : msgList) {
                if (item.unReadCount > 0) {
                    item.unReadCount -= 1;
                    SessionManager2.getMessageDAO().updateMsg(item.seq, item);
                    sendRefreshBroadcast(item);
                }
            }
        }
        return null;
    }
}
