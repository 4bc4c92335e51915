/*
 * Filters app (API) messages by protocolType and protocolId. Regular app messages of the text,
 * image, file and OA kinds, and sent-acks, are returned so the base class delivers them to
 * SessionMgr; customized and unrecognized ids return null, and unrecognized ones are logged.
 * Control messages never reach delivery. An OA status change first rewrites the stored OA message
 * through updateOAStatus and then broadcasts; an app event change only broadcasts. The handler is
 * a singleton held in a nested holder class.
 */
package com.sellelor.uc.chat.processor;

import com.sellelor.imlib.thrift.APIAckMessageId;
import com.sellelor.imlib.thrift.APIControlMessageId;
import com.sellelor.imlib.thrift.APIMessageId;
import com.sellelor.imlib.thrift.APIMessageType;
import com.sellelor.imlib.thrift.APIOAContent;
import com.sellelor.imlib.thrift.APIOAStatusChangeContent;
import com.sellelor.uc.base.common.ReturnMessage;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.BroadcastHelper;
import com.sellelor.uc.biz.msgmgr.Message;

import java.util.List;

/**
 * app消息处理者
 */
public class AppMessageHandler extends BaseMessageHandler {
    private static final String TAG = "d";

    /**
     * The holder class is loaded on the first call, so the instance is created lazily.
     */
    public static AppMessageHandler getInstance() { return InstanceHolder.INSTANCE;}

    /**
     * InstanceHolder
     */
    private static class InstanceHolder {
        public static AppMessageHandler INSTANCE = new AppMessageHandler();
    }

    @Override
    protected Message processMessage(Message message) {

        if (message.protocolType == APIMessageType.AppMsg.getValue()) { // APIS消息
            // Text, image, file and OA ids hit empty branches and fall through to return the
            // message for delivery; Customized returns null here and is not delivered.
            if (message.protocolId == APIMessageId.Text.getValue()) {
            } else if (message.protocolId == APIMessageId.Image.getValue()) {
            } else if (message.protocolId == APIMessageId.File.getValue()) {
            } else if (message.protocolId == APIMessageId.OA.getValue()) {
            } else if (message.protocolId == APIMessageId.Customized.getValue()) {
                return null;
            } else {
                LogUtil.warn(TAG, "processMsg->Unknown protocolid of msg: %s", message);
                return null;
            }
            return message;
        } else if (message.protocolType == APIMessageType.AppAck.getValue()) { // APIS确认消息
            // Only the sent-ack id is forwarded; every other ack id is logged and dropped.
            if (message.protocolId == APIAckMessageId.AckSent.getValue()) {
            } else {
                LogUtil.warn(TAG, "processMsg->Unknown protocolid of msg: %s", message);
                return null;
            }
            return message;
        } else if (message.protocolType == APIMessageType.AppControl.getValue()) { // APIS控制消息
            if (message.protocolId == APIControlMessageId.OAStatusChange.getValue()) { // OA状态变更通知
                // The stored record is updated before the status broadcast is sent.
                updateOAStatus(message);
                BroadcastHelper.broadcastOaStateMessage(message);
            } else if (message.protocolId == APIControlMessageId.AppEventChangeNotify.getValue()) { // 应用事件变更通知
                BroadcastHelper.broadcastAppEventNumber(message);
            } else if (message.protocolId == APIControlMessageId.AppChangeNotify.getValue()) {
            } else {
                LogUtil.warn(TAG, "processMsg->Unknown protocolid of msg: %s", message);
                return null;
            }
            // Every recognized control message, AppChangeNotify included, ends here with null.
            return null;
        } else {
            LogUtil.warn(TAG, "processMsg->Unknown protocolid of msg: %s", message);
            return null;
        }
    }

    /**
     * Finds the original OA message by the seq named in the status change and overwrites only its
     * status. Nothing is written if the query fails, the record is missing, or its content is not
     * APIOAContent. The first cast assumes the control message carries an
     * APIOAStatusChangeContent.
     */
    private static void updateOAStatus(Message existMsg) {
        APIOAStatusChangeContent statusChanged =
                (APIOAStatusChangeContent) existMsg.content;
        ReturnMessage rm = SessionManager2.getMessageDAO().queryMsgsBySeqs(new long[]{statusChanged.seq});
        if (!rm.isSuccess()) {
            return;
        }
        @SuppressWarnings("unchecked")
        List<Message> msgList = (List<Message>) rm.body;
        if (msgList != null && msgList.size() > 0) {
            Message msg = msgList.get(0);
            if (msg.content instanceof APIOAContent) {
                ((APIOAContent) msg.content).status = statusChanged.newStatus;
                SessionManager2.getMessageDAO().updateMsg(statusChanged.seq, msg);
            }
        }
    }
}
