/*
 * Receives IM service acks for one send and hands each one to a new AckProcessTask on an executor,
 * carrying the sender's user id.
 */
package com.sellelor.uc.message.builder;

import com.sellelor.imlib.mgr.listener.MessageAckListener;
import com.sellelor.imlib.msg.msgsender.MessageAck;
import com.sellelor.uc.base.util.ExecutorUtil;

final class SendAckListener implements MessageAckListener
{
    final int userId;

    SendAckListener(int userId) {
        this.userId = userId;
    }

    @Override
    public void onMessageAck(MessageAck messageAck) {
        // The ack is processed off the callback thread, and the listener itself goes to the task
        // so it can read userId.
        ExecutorUtil.execute(new AckProcessTask(this, messageAck));
    }
}
