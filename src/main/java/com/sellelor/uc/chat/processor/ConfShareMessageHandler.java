/*
 * Handles conference-share messages by keeping the share-user set in SessionManager2 current and
 * broadcasting share create and cancel events. Share create and cancel are acted on only when the
 * sender is not the logged-in user. A grantor leave or disable from someone else is treated like a
 * cancel. Any other protocol sent by the current user returns early. Otherwise the method ends by
 * requesting sender and receiver contacts that are not cached, and processMessage returns null in
 * every case.
 */
package com.sellelor.uc.chat.processor;

import com.sellelor.imlib.thrift.ConfShareMessageId;
import com.sellelor.uc.base.common.SessionManager2;
import com.sellelor.uc.base.common.SessionManager3;
import com.sellelor.uc.base.log.LogUtil;
import com.sellelor.uc.base.util.BroadcastHelper;
import com.sellelor.uc.biz.conf.ConferenceManager;
import com.sellelor.uc.biz.contact.Contacter;
import com.sellelor.uc.biz.contact.ContacterManager;
import com.sellelor.uc.biz.msgmgr.Message;

public class ConfShareMessageHandler extends BaseMessageHandler {
    private static final String TAG = "i";

    private static class InstanceHolder {
        private static final ConfShareMessageHandler instance = new ConfShareMessageHandler();
    }

    public static ConfShareMessageHandler getInstance() {
        return InstanceHolder.instance;
    }

    @Override
    protected Message processMessage(Message msg) {
        LogUtil.debug(TAG, "Start to process msg");

        // Read once per message and compared with msg.from.userID, so the logged-in user's own
        // share actions never change the share-user set.
        int currentUserId = SessionManager3.getLoginManager().getUserId();

        if (msg.protocolId == ConfShareMessageId.ConfShareCreate.getValue()) {
            if (msg.from.userID != currentUserId) {
                // A share created by another user first triggers a full conference sync, then adds
                // the sharer and broadcasts the creation.
                ConferenceManager.getInstance().syncAllConfInfo();
                SessionManager2.getInstance().addShareUser(msg.from.userID);
                BroadcastHelper.broadcastConfShareCreate(msg.from.userID);
            }
        } else if (msg.protocolId == ConfShareMessageId.ConfShareCancel.getValue()) {
            if (msg.from.userID != currentUserId) {
                SessionManager2.getInstance().removeShareUser(msg.from.userID);
                BroadcastHelper.broadcastConfShareCancel(msg.from.userID);
            }
        } else if (msg.from.userID == currentUserId) {
            return null;
        } else if (msg.protocolId == ConfShareMessageId.ConfShareGrantorLeave.getValue()) {
            SessionManager2.getInstance().removeShareUser(msg.from.userID);
            BroadcastHelper.broadcastConfShareCancel(msg.from.userID);

        } else if (msg.protocolId == ConfShareMessageId.ConfShareGrantorDisable.getValue()) {
            SessionManager2.getInstance().removeShareUser(msg.from.userID);
            BroadcastHelper.broadcastConfShareCancel(msg.from.userID);
        }

        // 如果消息中的发送者、接收者信息未缓存在本地，则再次请求同步其信息
        Contacter fromContacter = ContacterManager.getInstance().findContacter(msg.from.userID);
        Contacter toContacter = ContacterManager.getInstance().findContacter(msg.to.userID);
        if (fromContacter == null) {
            ContacterManager.getInstance().requestContacter(msg.from.userID);
        }
        if (toContacter == null) {
            ContacterManager.getInstance().requestContacter(msg.to.userID);
        }

        return null;
    }
}
