/*
 * Acknowledges one incoming chat message as read on a background executor and then updates the
 * session's read state.
 */
package com.sellelor.uc.activity.chat;

import com.sellelor.imlib.thrift.AckMessageID;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.ParamTask;
import com.sellelor.uc.biz.msgmgr.Message;
import com.sellelor.uc.message.builder.MessageSender;

class AckReadTask extends ParamTask<Message> {
    final ChatTransceiver transceiver;

    AckReadTask(ChatTransceiver chatTransceiver, Message... params) {
        super(params);
        transceiver = chatTransceiver;
    }

    @Override
    public void execute(Message... msgList) {
        // Only the first message is used, and a null or empty array does nothing. Messages sent by
        // this user are skipped, so no ack goes back to ourselves.
        if ((msgList != null) && (msgList.length > 0)) {
            Message msg = msgList[0];
            if (msg.isFromSelf()) {
                return;
            }

            if (transceiver.noAck) {
                LogUtil.info(ChatTransceiver.TAG, "updateMsgState -> no need to send ack");
            } else {
                MessageSender.sendAckMessage(msg, AckMessageID.AckRead);
            }

            // The read-state update runs even when noAck suppresses the network ack, so the local
            // session is updated either way.
            SessionManager2.getInstance().updateReadState(transceiver.session.sessionId, transceiver.session.getConfMessageTypes(), 4);
        }
    }
}
