/*
 * Processes a server acknowledgement for a sent chat message on a worker thread. It acts only
 * while the msgmgr MessageSender still waits on a key built from the listener's user id and the
 * ack's message id. A zero result code clears that wait and dispatches a local AckSent event.
 * Other known codes refresh the session, re-send into a corrected conversation, or run the
 * group-quit and group-ended handlers. Any remaining code simply stops the wait.
 */
package com.sellelor.uc.message.builder;

import com.sellelor.imlib.msg.MessageCodec;
import com.sellelor.imlib.msg.MessageUtil;
import com.sellelor.imlib.msg.msgsender.MessageAck;
import com.sellelor.imlib.thrift.AckMessageID;
import com.sellelor.imlib.thrift.UcMessageBody;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.biz.settings.UserSessionManager;
import com.sellelor.uc.chat.processor.IMEventDispatcher;

class AckProcessTask implements Runnable
{
    final MessageAck ack;
    final SendAckListener listener;

    AckProcessTask(SendAckListener listener, MessageAck ack)
    {
        this.listener = listener;
        this.ack = ack;
    }

    @Override
    public void run()
    {
        // 高32位为用户ID，低32位为消息ID
        long seqId = (long)this.listener.userId << 32 | ack.msgId;
        // Acks whose key is no longer waiting, such as ones already handled or cancelled, fall
        // through with no effect.
        if(com.sellelor.uc.biz.msgmgr.MessageSender.isWaitingForAck(seqId)){
            switch(ack.resultCode){
                case 0:
                {
                    // 不是同一个用户消息,不驱动后续处理流程
                    if(!MessageUtil.shouldDeliver(ack))
                    {
                        // Returning here leaves the key waiting and its pending task in place.
                        return;
                    }
                    // The pending task is cancelled and the key removed before the AckSent event
                    // is built and dispatched, so the success path runs once per key.
                    com.sellelor.uc.biz.msgmgr.MessageSender.cancelPendingTask(seqId);
                    com.sellelor.uc.biz.msgmgr.MessageSender.removeWaitingForAck(seqId);
                    UcMessageBody body = MessageHelper.buildAckBody(ack, AckMessageID.AckSent);
                    IMEventDispatcher.processMessage(IMEventDispatcher.convertMessage(
                            MessageCodec.toIMMessage(MessageHelper.buildAckHead(ack, AckMessageID.AckSent), body)));
                    break;
                }
                case 10101:
                    // This code does not cancel the wait, so the key stays pending.
                    UserSessionManager.getInstance().refreshSessionAsync();
                    break;
                case 10240:
                    // The wait is not cleared here; correctConversation re-sends the stored
                    // message under the new conversation id.
                    MessageSender.correctConversation(ack.msgId, ack.conversation);
                    break;
                case 10450:
                    LogUtil.warn(MessageSender.TAG, "processSendAck->group already quit, send ack: %s", ack);
                    MessageSender.handleGroupQuit(ack);
                    com.sellelor.uc.biz.msgmgr.MessageSender.cancelWaitingForAck(seqId);
                    break;
                case 10243:
                    LogUtil.warn(MessageSender.TAG, "processSendAck->group already end, send ack: %s", ack);
                    MessageSender.handleSendFailure(ack);
                    com.sellelor.uc.biz.msgmgr.MessageSender.cancelWaitingForAck(seqId);
                    break;
                // Handled the same as default: the wait is stopped and no other step runs.
                case -1:
                    com.sellelor.uc.biz.msgmgr.MessageSender.cancelWaitingForAck(seqId);
                    break;

                default:
                    com.sellelor.uc.biz.msgmgr.MessageSender.cancelWaitingForAck(seqId);
                    break;
                }
        }

    }
}
